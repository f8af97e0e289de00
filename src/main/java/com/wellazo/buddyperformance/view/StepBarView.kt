/*
 * A horizontal bar of equally weighted segments that marks progress through numbered steps.
 * initSteps adds the segments and must run before setStep, which only recolours existing children.
 * setStep selects every segment up to the 1-based currentStep, so with 4 segments setStep(2)
 * selects the first two.
 */
package com.wellazo.buddyperformance.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.wellazo.buddyperformance.R

class StepBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var currentStep = 1

    init {

        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Appends rather than replaces, so a second call adds more segments. Only index 0 starts
     * selected, and the 5 px side margins are raw pixels.
     */
    fun initSteps(stepCount: Int) {
        if (stepCount > 0) {
            for (i in 0 until stepCount) {
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                layoutParams.setMargins(5, 0, 5, 0)
                val view = View(context)
                view.setBackgroundResource(if (i == 0) R.drawable.stepbarview_selected_background else R.drawable.stepbarview_unselected_background)
                view.layoutParams = layoutParams
                addView(view)
            }

        }
    }


    fun setStep(currentStep: Int) {
        this.currentStep = currentStep
        val count = childCount
        if (count > 0) {
            for (i in 0 until count) {
                getChildAt(i).setBackgroundResource(if (i + 1 <= currentStep) R.drawable.stepbarview_selected_background else R.drawable.stepbarview_unselected_background)
            }
        }
    }
}

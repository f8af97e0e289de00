/*
 * A two-option choice inflated from a layout that holds two radio buttons, each inside a clickable
 * row with a text label. Tapping a row that is not already checked calls selectAnswer, which
 * checks one button, unchecks the other and notifies the listener. Each button's own check
 * listener swaps its row background, so the rows follow every change in checked state.
 * clearSelection unchecks both buttons without notifying the listener, and setLabels sets the two
 * texts.
 */
package com.wellazo.buddyperformance.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.wellazo.buddyperformance.R

class YesNoSelectionView(context: Context,
                         private val attrs: AttributeSet? = null,
                         defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var radioButtonSecond: AppCompatRadioButton
    private lateinit var radioButtonFirst: AppCompatRadioButton

    private lateinit var layoutSecond: LinearLayout
    private lateinit var layoutFirst: LinearLayout

    private lateinit var textFirst: AppCompatTextView
    private lateinit var textSecond: AppCompatTextView

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    enum class YesNoAnswer {
        FIRST,
        SECOND
    }

    interface OnCheckedChangeListener {

        fun onAnswerChanged(view: YesNoSelectionView,
                            answer: YesNoAnswer)

    }

    init {
        initViews()
    }

    private fun initViews() {

        // Inflates with this view as the parent, so the ids looked up below must exist in that
        // layout.
        LinearLayout.inflate(context, R.layout.view_yes_no_selection, this)

        radioButtonSecond = findViewById(R.id.radio_second)
        radioButtonFirst = findViewById(R.id.radio_first)

        layoutSecond = findViewById(R.id.layout_second)
        layoutFirst = findViewById(R.id.layout_first)

        textFirst = findViewById(R.id.text_first)
        textSecond = findViewById(R.id.text_second)

        // Backgrounds follow the checked state rather than clicks, so selectAnswer and
        // clearSelection both update the rows.
        radioButtonFirst.setOnCheckedChangeListener { _, isChecked ->
            layoutFirst.setBackgroundResource(if (isChecked)
                R.drawable.yes_no_radio_checked_background
            else
                R.drawable.yes_no_radio_background)
        }

        radioButtonSecond.setOnCheckedChangeListener { _, isChecked ->
            layoutSecond.setBackgroundResource(if (isChecked)
                R.drawable.yes_no_radio_checked_background
            else
                R.drawable.yes_no_radio_background)
        }

        // Taps on the row that is already checked are ignored, so the listener is not called again
        // for the same answer.
        layoutFirst.setOnClickListener {
            if (!radioButtonFirst.isChecked) {
                selectAnswer(YesNoAnswer.FIRST)
            }
        }

        layoutSecond.setOnClickListener {
            if (!radioButtonSecond.isChecked) {
                selectAnswer(YesNoAnswer.SECOND)
            }
        }

    }

    /**
     * Sets both buttons so that exactly one is checked, then notifies. When called from code, the
     * listener fires even if the answer did not change.
     */
    fun selectAnswer(yesNoAnswer: YesNoAnswer) {
        radioButtonFirst.isChecked = yesNoAnswer == YesNoAnswer.FIRST
        radioButtonSecond.isChecked = yesNoAnswer == YesNoAnswer.SECOND

        onCheckedChangeListener?.onAnswerChanged(this, yesNoAnswer)
    }

    /**
     * Leaves neither button checked, and both rows go back to the plain background through their
     * check listeners.
     */
    fun clearSelection() {
        radioButtonFirst.isChecked = false
        radioButtonSecond.isChecked = false
    }

    fun setLabels(firstLabel: String,
                  secondLabel: String) {
        textFirst.text = firstLabel
        textSecond.text = secondLabel
    }

    /**
     * Only one listener is kept, and a new one replaces the previous one.
     */
    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }
}

/*
 * A Material Slider from 1 to 10 in whole steps whose positions map to answer texts. setAnswers
 * stores the list and installs a label formatter showing list[value - 1], and label applies the
 * same mapping to the current value. A position with no entry gives an empty string, as value 7
 * does with five answers.
 */
package com.wellazo.buddyperformance.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

class PollAnswerSliderView(context: Context, attrs: AttributeSet?) : Slider(context, attrs) {

    var pollAnswers: List<String>? = null

    val label: String
        get() {
            val index = value.toInt() - 1
            return if (pollAnswers == null || index < 0 || index >= pollAnswers!!.size) {
                ""
            } else pollAnswers!![index]

        }

    init {
        stepSize = 1f
        valueFrom = 1f
        valueTo = 10f
    }

    fun setAnswers(list: List<String>) {
        this.pollAnswers = list
        setLabelFormatter { value ->
            val index = value.toInt() - 1
            return@setLabelFormatter if (index < 0 || index >= list.size) {
                ""
            } else list[index]

        }
    }

    fun resetValue() {
        value = valueFrom
    }
}

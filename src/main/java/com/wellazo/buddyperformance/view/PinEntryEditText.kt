/*
 * An EditText drawn as a row of underlined cells, one per character, for short codes such as a
 * PIN. The cell count comes from the android:maxLength XML attribute, defaulting to 4. onDraw
 * splits the padded width among the cells, draws an underline under each cell and draws the typed
 * characters above them. updateLinePaint sets the underline style cell by cell and highlights the
 * cell where the next character goes while the view has focus. Selection menus are blocked through
 * SelectionActionModeCallback, and a tap moves the cursor to the end before any listener set
 * through setOnClickListener runs.
 */
package com.wellazo.buddyperformance.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.wellazo.buddyperformance.R

class PinEntryEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    private var cellCount = 4f

    private var linePaint: Paint? = null
    private var cellWidth: Float = 0.0f

    // horizontal distance between cells
    private var cellSpacing = 8f

    // the vertical offset that draws text up from the bottom line
    private var textBaselineOffset = 8f

    private var clickListener: View.OnClickListener? = null
    private var maxLength = 4
    private val groupGap = 1
    private val groupSize = 1
    private var unfocusedStrokeWidth = 2f
    private var focusedStrokeWidth = 2f

    init {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {

        // Widths and spacings are declared in dp and multiplied by the screen density once here.
        // At density 2, for example, the 8f spacing becomes 16 px.
        val multi = context.resources.displayMetrics.density
        unfocusedStrokeWidth *= multi
        focusedStrokeWidth *= multi

        // The underline paint starts as a copy of the text paint and then gets its own stroke
        // width.
        linePaint = Paint(paint)
        linePaint!!.strokeWidth = unfocusedStrokeWidth

        if (isInEditMode) {
        }

        // Removes the default EditText background so only the drawn underlines show.
        setBackgroundResource(0)


        cellSpacing *= multi
        textBaselineOffset *= multi // convert to pixels for drawing


        // Reads android:maxLength straight from the XML attributes, and the value sets the number
        // of cells drawn.
        maxLength = attrs.getAttributeIntValue(ANDROID_SCHEMA, "maxLength", 4)
        cellCount = maxLength.toFloat()

        // Calls super because this class's own override throws.
        super.setCustomSelectionActionModeCallback(SelectionActionModeCallback())
        // When tapped, move cursor to end of text.
        super.setOnClickListener { v ->
            setSelection(text!!.length)
            if (clickListener != null) {
                clickListener!!.onClick(v)
            }
        }
    }

    /**
     * With focus, the cell at the cursor gets the accent colour and the others are light grey.
     * Without focus, every cell is light grey.
     */
    private fun updateLinePaint(isFilled: Boolean) {
        if (isFocused) {
            linePaint!!.strokeWidth = focusedStrokeWidth
            linePaint!!.color = Color.LTGRAY
            if (isFilled) {
                linePaint!!.color = ContextCompat.getColor(context, R.color.colorAccent)
            }
        } else {
            linePaint!!.strokeWidth = unfocusedStrokeWidth
            linePaint!!.color = Color.LTGRAY
        }
    }

    override fun onDraw(canvas: Canvas) {
        var availableWidth = width - paddingRight - paddingLeft
        if (cellSpacing < 0) {
            cellWidth = availableWidth / (cellCount * 2 - 1)
        } else {
            // The width left after the gaps is split evenly. For 4 cells, 200 px available and 16
            // px spacing, (200 - 16*3 - 1*3) / 4 = 37.25 px per cell.
            cellWidth = (availableWidth - cellSpacing * (cellCount - 1) - groupGap * (cellCount / groupSize - 1)) / cellCount
        }

        var startX = paddingLeft
        val bottom = height - paddingBottom

        val text = text!!
        val textLength = text!!.length

        // Text width
        val textWidths = FloatArray(textLength)
        paint.getTextWidths(getText(), 0, textLength, textWidths)

        var i = 0
        while (i < cellCount) {
            // i == textLength marks the cell the next character will fill. With 2 characters
            // typed, cell index 2 is highlighted, and once all cells are full none is highlighted.
            updateLinePaint((i == textLength))
            val startXFloat = startX.toFloat()
            val bottomFloat = bottom.toFloat()
            canvas.drawLine(startXFloat, bottomFloat, startXFloat + cellWidth, bottomFloat, linePaint!!)

            // Cells past the typed length get only the underline.
            if (text!!.length > i) {
                canvas.drawText(text, i, i + 1, startX + cellWidth / 2 - textWidths[0] / 2, bottom - textBaselineOffset, paint)
            }

            if (cellSpacing < 0) {
                startX = (cellWidth * 2).toInt()
            } else {
                startX += (cellWidth + cellSpacing + if (i % groupSize == 2) groupGap else 0).toInt()
            }

            i++
        }
    }

    /**
     * Throws so that the selection callback installed in initialize cannot be replaced.
     */
    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    /**
     * Stores the listener instead of installing it, so the internal click handler from initialize
     * still moves the cursor and then forwards the click.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    companion object {

        private const val ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android"
    }
}

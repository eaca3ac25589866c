/*
 * Draws the letters as a column, splitting the view's height into equal rows, and maps a touch's y
 * position to one row. The selection changes two ways: touches and select() redraw and report to
 * the listener, while setOutChangeIndex only redraws, so the list's scroll position is not
 * reported back to it. setIndicators replaces the letters and puts the selection back on the first
 * row.
 */
package app.ui2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View

/**
 * The A-Z index beside a list: one letter per row, top to bottom. Touching a letter reports its
 * index; the list's scrolling marks the letter it has reached.
 */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun interface OnIndicatorIndexChangeListener {
        fun onIndexChanged(index: Int)
    }

    var letters: List<String> = emptyList()
        private set
    var selectedIndex = 0
        private set
    private var listener: OnIndicatorIndexChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 12f * resources.displayMetrics.scaledDensity }

    fun setIndicators(indicators: SparseArray<String>) {
        // SparseArray values come in ascending key order and the keys are dropped, so an index
        // here is a position in this list, not a key.
        letters = (0 until indicators.size()).map { indicators.valueAt(it) }
        selectedIndex = 0
        invalidate()
    }

    fun setOnIndicatorIndexChangeListener(listener: OnIndicatorIndexChangeListener) {
        this.listener = listener
    }

    /** Marks [letter] without reporting it. */
    fun setOutChangeIndex(letter: String) {
        val index = letters.indexOf(letter)
        if (index >= 0) setOutChangeIndex(index)
    }

    /**
     * Unlike select(), there is no range check; an index outside letters leaves no letter drawn as
     * selected.
     */
    fun setOutChangeIndex(index: Int) {
        selectedIndex = index
        invalidate()
    }

    /** Reports the letter at [index], as a touch on it does. */
    fun select(index: Int) {
        if (index !in letters.indices) return
        selectedIndex = index
        invalidate()
        listener?.onIndexChanged(index)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no letters, or before layout gives a height, there is no row to map, and returning
        // false leaves the touch to other views.
        if (letters.isEmpty() || height == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // With height 260 and 26 letters, y = 135 gives 135 / 260 * 26 = 13.5, so row 13. The
            // clamp keeps drags above or below the view on the first or last letter.
            val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
            // A move reports only when the row changes, but a down always reports, even on the
            // letter already selected.
            if (index != selectedIndex || event.action == MotionEvent.ACTION_DOWN) select(index)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val rowHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == selectedIndex) Color.BLUE else Color.GRAY
            // The baseline sits 0.7 of the way down each row, and the paint's center alignment
            // centers the letter across the width.
            canvas.drawText(letter, width / 2f, rowHeight * (i + 0.7f), paint)
        }
    }
}

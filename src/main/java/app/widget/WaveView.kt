/*
 * Draws nine bars, centered vertically, that are tallest in the middle and scale with volume, and
 * draws nothing while not animating. setVolume redraws only while animating, and stopAnimation
 * also resets the volume, so the next start begins flat.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The listening wave of the simultaneous page: bars whose height follows the last volume while animating. */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3D7BF7") }

    /** 0 to 100. */
    var volume = 0
        private set
    var isAnimating = false
        private set

    fun setVolume(value: Int) {
        volume = value.coerceIn(0, 100)
        if (isAnimating) invalidate()
    }

    fun startAnimation() {
        isAnimating = true
        invalidate()
    }

    fun stopAnimation() {
        isAnimating = false
        volume = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isAnimating) return
        val bars = 9
        // Each of the 9 bars is width / 18 wide, so bars and gaps of equal width alternate.
        val barWidth = width / (bars * 2f)
        for (i in 0 until bars) {
            // At height 100 and volume 50, the middle bar (i = 4) is 50 tall, and each end bar is
            // 50 * (1 - 4/9), about 27.8.
            val h = height * volume / 100f * (1f - Math.abs(i - bars / 2) / bars.toFloat())
            val x = barWidth * (2 * i + 0.5f)
            canvas.drawRect(x, (height - h) / 2, x + barWidth, (height + h) / 2, paint)
        }
    }
}

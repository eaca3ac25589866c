/*
 * Maps the width between the start and end paddings linearly onto the value range. Touch and
 * drawing read the range, paddings and colors from config. A value moves through update(), which
 * clamps it, redraws and tells the listener. build() stores this builder as config and sets
 * progress to defaultValue directly, without update()'s clamping or listener call.
 */
package app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The profile page's play-speed bar: a value between [ConfigBuilder.minValue] and
 * [ConfigBuilder.maxValue] that a drag or tap moves, with tick marks. The look and range are set
 * through [configBuilder] and take effect on [ConfigBuilder.build].
 */
class WaveSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnProgressChangedListener {
        fun onProgressChanged(seekBar: WaveSeekBar, progress: Float, fromUser: Boolean)
    }

    inner class ConfigBuilder {
        var minValue = 0f
        var maxValue = 100f
        var defaultValue = 0f
        var touchEnabled = true
        var startPadding = 0
        var endPadding = 0
        var topPadding = 0
        var showTicks = false
        var trackColor = Color.GRAY
        var thumbColor = Color.GRAY
        var activeColor = Color.BLUE
        var inactiveColor = Color.LTGRAY
        var bufferColor = Color.BLUE
        var iconColor = Color.BLUE
        var tickCount = 0
        var rangeEnabled = false
        var smoothScroll = false

        fun build() {
            config = this
            progress = defaultValue
        }
    }

    val configBuilder = ConfigBuilder()
    private var config = configBuilder
    private var listener: OnProgressChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The value shown, kept inside the configured range. */
    var progress: Float = 0f
        private set

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    fun setProgress(value: Float) = update(value, false)

    /**
     * Values set in code are dropped when unchanged, but user touches always report, so a tap on
     * the current value still notifies the listener.
     */
    private fun update(value: Float, fromUser: Boolean) {
        val clamped = value.coerceIn(config.minValue, config.maxValue)
        if (clamped == progress && !fromUser) return
        progress = clamped
        invalidate()
        listener?.onProgressChanged(this, progress, fromUser)
    }

    /**
     * The track is the width minus both paddings, and at least 1 pixel, so the touch division
     * never divides by zero.
     */
    private fun trackWidth() = (width - config.startPadding - config.endPadding).coerceAtLeast(1)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!config.touchEnabled || !isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // With width 400 and paddings of 20 and 20, the track is 360; x = 200 gives 180 /
                // 360 = 0.5, and a range of 0.5 to 2 then yields 0.5 + 0.5 * 1.5 = 1.25. Touches
                // beyond either end clamp to the range's ends.
                val fraction = ((event.x - config.startPadding) / trackWidth()).coerceIn(0f, 1f)
                update(config.minValue + fraction * (config.maxValue - config.minValue), true)
                return true
            }
        }
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track line runs a quarter of the height below topPadding.
        val y = config.topPadding.toFloat() + height / 4f
        val start = config.startPadding.toFloat()
        // An empty or inverted range puts the thumb at the start instead of dividing by zero or
        // less.
        val fraction = if (config.maxValue > config.minValue) (progress - config.minValue) / (config.maxValue - config.minValue) else 0f
        val thumbX = start + trackWidth() * fraction
        paint.strokeWidth = 6f
        paint.color = config.inactiveColor
        // The order matters: full inactive line, active part up to the thumb, ticks, then the
        // thumb on top.
        canvas.drawLine(start, y, start + trackWidth(), y, paint)
        paint.color = config.activeColor
        canvas.drawLine(start, y, thumbX, y, paint)
        if (config.showTicks && config.tickCount > 1) {
            paint.color = config.trackColor
            for (i in 0 until config.tickCount) {
                // Ticks are spread evenly with the first at the start and the last at the end;
                // five ticks on a 360-pixel track fall every 90 pixels.
                canvas.drawCircle(start + trackWidth() * i / (config.tickCount - 1f), y, 4f, paint)
            }
        }
        paint.color = config.thumbColor
        canvas.drawCircle(thumbX, y, 12f, paint)
    }
}

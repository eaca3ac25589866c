package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Converts dp to pixels and reads the screen's size, from the system's display metrics. */
object DimenUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    /** The screen height in pixels. */
    val screenHeight: Int
        get() = metrics.heightPixels

    @JvmStatic
    fun screenHeight(): Int = metrics.heightPixels

    @JvmStatic
    fun displayHeight(): Int = metrics.heightPixels

    @JvmStatic
    fun dp(value: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt()

    @JvmStatic
    fun dp(value: Int): Int = dp(value.toFloat())

    @JvmStatic
    fun dpToPx(value: Float): Int = dp(value)

    @JvmStatic
    fun dp2px(value: Float): Int = dp(value)

    @JvmStatic
    fun toPx(value: Float): Int = dp(value)

    /** The usual vertical gap between a popup and the view it belongs to: 8 dp. */
    @JvmStatic
    fun defaultOffset(): Int = dp(8f)

    /** Asks the window of [context] (an activity) to hand its insets out again. */
    @JvmStatic
    fun applyWindowInsets(context: Context) {
        (context as? Activity)?.window?.decorView?.requestApplyInsets()
    }
}

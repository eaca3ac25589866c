/*
 * Resizes the content view held by ActivityLayoutHolder whenever a global layout pass changes the
 * visible window height, so the content fits above the soft keyboard. It compares the visible
 * display frame with the full screen height minus the status bar, writes the new height into the
 * shared layout params and then requests a layout.
 */
package subscribe.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager

import com.base.subscribe.SubInitManager

class KeyboardHeightListener(
    private val layoutHolder: ActivityLayoutHolder
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view = layoutHolder.contentView!!
        val bounds = Rect()
        view.getWindowVisibleDisplayFrame(bounds)
        val visibleH = bounds.bottom - bounds.top
        // Skips work when the visible height has not changed since the last pass; the stored
        // height is updated only at the end, after the resize.
        if (visibleH == layoutHolder.visibleHeight) return
        val context = SubInitManager.appContext
        // Full screen height in pixels, taken from window metrics on API 30 and later and from the
        // real display size before that; it is 0 when there is no app context.
        val screenH = if (context != null) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.height()
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.y
            }
        } else 0
        val screenDiff = screenH - visibleH
        val windowManager = SubInitManager.appContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val statusBar: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            statusBar = windowManager.currentWindowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top
        } else {
            val res = Resources.getSystem()
            val resId = res.getIdentifier("status_bar_height", "dimen", "android")
            statusBar = if (resId > 0) res.getDimensionPixelSize(resId) else 0
        }
        // Example: screen 2400, visible 1400 and status bar 100 give heightDiff 900, which is
        // above the 600 threshold, so the height becomes 1500.
        val heightDiff = screenDiff - statusBar
        // A hidden area larger than a quarter of the screen is taken as the soft keyboard
        val minKeyboard = screenH / 4
        val lp = layoutHolder.layoutParams
        if (heightDiff > minKeyboard) {
            lp.height = screenH - heightDiff
        } else {
            lp.height = screenH
        }
        view.requestLayout()
        layoutHolder.visibleHeight = visibleH
    }
}

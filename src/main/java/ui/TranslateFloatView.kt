package ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import floatwindow.FloatButtonView
import floatwindow.FloatOverlayView

/**
 * The ball's menu (switch, writing, stop, close), laid where the ball is, on its side
 * ([isLeft]); the ball hides while it shows.
 */
class TranslateFloatView(context: Context, val listener: Listener) : FloatOverlayView(context) {
    interface Listener {
        fun onClose(view: TranslateFloatView)
        fun onStop(view: TranslateFloatView)
        fun onWriting(view: TranslateFloatView)
    }

    var isLeft = false
    var actionView: View? = null
    var transArea: View? = null

    fun init(windowManager: WindowManager, layoutParams: WindowManager.LayoutParams, floatButton: FloatButtonView) {
        val params = WindowManager.LayoutParams().apply {
            copyFrom(layoutParams)
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        windowManager.addView(this, params)
        floatButton.setShown(false)
    }
}

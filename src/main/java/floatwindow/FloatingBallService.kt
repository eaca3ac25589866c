/*
 * Manages up to three overlay windows through one WindowManager: the ball, which onCreate adds,
 * and the panel and translate view, which are only built or held here. The panel's attach listener
 * keeps the ball and the panel from showing together: attaching hides the ball through
 * HideFloatButtonAction, and detaching shows it again. The companion flag is true from onCreate to
 * onDestroy. onDestroy removes whichever views are still attached before it cancels the scope.
 */
package floatwindow

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.fenmetec.DragPositionCallback
import app.fenmetec.HideFloatButtonAction
import app.fenmetec.ShowFloatViewAction
import app.util.DimenUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import ui.TranslateFloatView

/**
 * The floating ball over other apps (it needs the overlay permission). A tap opens the ball's
 * menu; dropping the ball on a text translates that text in the panel, during which the ball
 * hides. [isRunning] tells the screen-translation page whether the ball is on.
 */
class FloatingBallService : Service() {
    val scope = MainScope()
    var windowManager: WindowManager? = null
    var floatButton: FloatButtonView? = null
    var panel: TranslatePanel? = null
    var translateView: TranslateFloatView? = null

    /** The view that takes the keyboard once the panel shows: the panel's input. */
    val focusView: View? get() = panel?.inputView
    /**
     * Unlike the ball, the panel clears FLAG_NOT_FOCUSABLE so its input can take the keyboard; it
     * spans the full width and sits at the bottom.
     */
    val panelLayoutParams = overlayParams(ViewGroup.LayoutParams.MATCH_PARENT).apply {
        gravity = Gravity.BOTTOM
        flags = flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager = wm
        val buttonParams = overlayParams(ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.START
            // The ball starts 56 dp in from the right edge and a third of the way down; on a
            // 1080x2400 px screen y is 800.
            x = resources.displayMetrics.widthPixels - DimenUtils.dp(56f)
            y = resources.displayMetrics.heightPixels / 3
        }
        val button = FloatButtonView(this)
        button.onDrop = DragPositionCallback(this)
        button.setOnClickListener { ShowFloatViewAction(this, button, buttonParams).invoke() }
        floatButton = button
        wm.addView(button, buttonParams)
        panel = TranslatePanel(this).also { p ->
            p.closeButton?.setOnClickListener { wm.removeView(p) }
            p.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = HideFloatButtonAction(this@FloatingBallService).invoke()

                override fun onViewDetachedFromWindow(v: View) {
                    floatButton?.setShown(true)
                }
            })
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Only attached views are removed, because removeView throws for a view the window manager
        // does not hold.
        listOf(translateView, panel, floatButton).forEach { if (it?.isAttachedToWindow == true) windowManager?.removeView(it) }
        scope.cancel()
        isRunning = false
        super.onDestroy()
    }

    private fun overlayParams(width: Int) = WindowManager.LayoutParams(
        width,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )

    companion object {
        @JvmStatic
        var isRunning = false
            // Readable from anywhere, but set only by this service's onCreate and onDestroy.
            private set
    }
}

/*
 * Builds the translate option overlay beside the floating button and hands it to
 * TranslateFloatView.init with the window manager and layout params. Each call creates a new
 * TranslateFloatView and stores it on the service, unless the current one is still attached to a
 * window. The layout's side follows the button's isLeft flag. The writing, stop, close and switch
 * buttons each get their own listener bound to the new view.
 */
package app.fenmetec

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.evtalix.translator.R
import floatwindow.FloatButtonView
import floatwindow.FloatingBallService
import ui.CloseButtonClickListener
import ui.StopButtonClickListener
import ui.SwitchButtonClickListener
import ui.TranslateFloatView
import ui.WritingButtonClickListener

class ShowFloatViewAction(
    private val controller: FloatingBallService,
    private val floatButton: FloatButtonView,
    private val layoutParams: WindowManager.LayoutParams
) : () -> Unit {
    override fun invoke() {
        // Returning early keeps a second overlay from being stacked while one is already on
        // screen.
        if (controller.translateView?.isAttachedToWindow == true) return
        floatButton.isEnabled = false
        val context = floatButton.context
        val translateFloatView = TranslateFloatView(context, TranslateFloatViewListener(controller))
        controller.translateView = translateFloatView
        translateFloatView.isLeft = floatButton.isLeft
        translateFloatView.removeAllViews()
        val root =
            if (translateFloatView.isLeft) LayoutInflater.from(translateFloatView.context)
                .inflate(R.layout.layout_translate_opt_left, null) else LayoutInflater.from(
                translateFloatView.context
            ).inflate(R.layout.layout_translate_opt, null)

        translateFloatView.actionView = root.findViewById(R.id.iv_switch)
        translateFloatView.transArea = root.findViewById(R.id.clTransArea)
        // These non-null lookups throw if the inflated layout lacks any of these ids.
        val clipImage = root.findViewById<View>(R.id.ib_writing)!!
        clipImage.setOnClickListener(WritingButtonClickListener(translateFloatView, 0))
        val stopImage = root.findViewById<View>(R.id.ib_stop)!!
        stopImage.setOnClickListener(StopButtonClickListener(translateFloatView, 0))
        val close = root.findViewById<View>(R.id.ib_close)!!
        close.setOnClickListener(CloseButtonClickListener(translateFloatView, 0))
        translateFloatView.actionView?.setOnClickListener(SwitchButtonClickListener(translateFloatView, 0))
        translateFloatView.addView(root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // Without a window manager, the view is stored but never initialised or shown.
        controller.windowManager?.let { windowManager ->
            controller.translateView?.init(windowManager, layoutParams, floatButton)
        }
    }
}

package app.fenmetec

import android.content.Intent
import floatwindow.FloatingBallService
import floatwindow.HostActivity
import ui.TranslateFloatView

/**
 * The ball menu's buttons: close puts the ball back, stop ends the ball service, writing opens
 * the page where the user writes a text to translate.
 */
class TranslateFloatViewListener(private val controller: FloatingBallService) : TranslateFloatView.Listener {
    override fun onClose(view: TranslateFloatView) {
        controller.windowManager?.removeView(view)
        controller.translateView = null
        controller.floatButton?.isEnabled = true
        controller.floatButton?.setShown(true)
    }

    override fun onStop(view: TranslateFloatView) {
        RemoveFloatViewAction(controller, view).invoke()
        controller.translateView = null
        controller.stopSelf()
    }

    override fun onWriting(view: TranslateFloatView) {
        onClose(view)
        controller.startActivity(Intent(controller, HostActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

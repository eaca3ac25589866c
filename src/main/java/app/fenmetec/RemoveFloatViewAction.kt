/*
 * Action that hides the floating button if present, then removes the given overlay view from the
 * service's window manager.
 */
package app.fenmetec

import floatwindow.FloatOverlayView
import floatwindow.FloatingBallService

class RemoveFloatViewAction(
    private val controller: FloatingBallService,
    private val floatView: FloatOverlayView
) : () -> Unit {
    override fun invoke() {
        controller.floatButton?.setShown(false)
        controller.windowManager?.removeView(floatView)
    }
}

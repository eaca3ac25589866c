/*
 * Action that hides the floating button, doing nothing when none exists.
 */
package app.fenmetec

import floatwindow.FloatingBallService

class HideFloatButtonAction(
    private val controller: FloatingBallService
) : () -> Unit {
    override fun invoke() {
        controller.floatButton?.setShown(false)
    }
}

/*
 * Click handler that toggles the floating ball. If the ball is running, it stops
 * FloatingBallService and clears the running flag. Otherwise it logs the open click and starts the
 * ball when overlay permission is granted.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import analytics.Analytics
import floatwindow.FloatingBallService
import app.screen.ScreenTranslateActivity

class FloatingBallToggleAction(private val activity: ScreenTranslateActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.isFloatingBallRunning) {
            activity.stopService(Intent(activity, FloatingBallService::class.java))
            activity.setFloatingBallRunning(false)
            return
        }
        Analytics.logEvent("screen_translation_floatingball_open_click", null)
        if (activity.hasOverlayPermission()) {
            activity.startFloatingBall()
            return
        }
        // Without overlay permission, the permission dialog is shown and then refreshed, and only
        // this path logs the popup event.
        activity.permissionDialog.show()
        activity.permissionDialog.refresh()
        Analytics.logEvent("screen_translation_permission_popup_show", null)
    }
}

/*
 * Keeps the host's notification toggle in step with the system setting, rechecking it each time
 * the host reaches the resumed state.
 */
package app.inbox

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.prefs.AppConfigPrefs
import app.profile.MineActivity
import app.util.JsonUtils
import com.evtalix.translator.R

suspend fun collectNotificationState(host: MineActivity) = host.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    val enabled = NotificationManagerCompat.from(host).areNotificationsEnabled()
    // A pending request to open notifications is resolved once the page is resumed
    if (host.notificationOpen) {
        if (!enabled) JsonUtils.showLongRes(R.string.notifications_disabled)
        else AppConfigPrefs.instance.putBoolean("key_is_notification_open", true)
        host.notificationOpen = false
    }
    val notificationOpen = AppConfigPrefs.instance.getBoolean("key_is_notification_open", false)
    // The toggle shows as on only when the saved preference and the system setting both allow it,
    // so turning notifications off in system settings shows it off without clearing the
    // preference.
    host.onNotificationToggle(notificationOpen && enabled)
}

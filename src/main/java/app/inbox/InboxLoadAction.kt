package app.inbox

import android.content.Intent
import app.launch.LaunchRedirectActivity
import app.util.AppContextHolder

/**
 * Opens the push-message inbox through LaunchRedirectActivity, as a notification tap does.
 */
class InboxLoadAction {
    suspend operator fun invoke() {
        val context = AppContextHolder.getContext()
        context.startActivity(Intent(context, LaunchRedirectActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

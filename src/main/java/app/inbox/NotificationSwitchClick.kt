package app.inbox

import android.view.View
import app.profile.MineActivity

/**
 * The notification switch of the profile page: a tap asks for the opposite of what it shows.
 */
class NotificationSwitchClick(private val switchView: View, private val host: MineActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.onNotificationToggle(!switchView.isSelected)
    }
}

package app.inbox

import android.view.View
import app.listeners.SwitchClickListener
import app.profile.MineActivity

/**
 * The login entry of the profile page: login, or the logout confirmation when logged in
 * (SwitchClickListener code 7).
 */
class LoginEntryClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        SwitchClickListener(host, 7).onClick(view)
    }
}

package app.inbox

import android.view.View
import app.profile.HelpActivity
import app.profile.MineActivity

/**
 * Click handler that opens HelpActivity from the profile page.
 */
class LaunchPageClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = android.content.Intent(host, HelpActivity::class.java)
        host.startActivity(intent)
    }
}

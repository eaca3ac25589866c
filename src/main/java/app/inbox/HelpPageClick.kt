/*
 * Click handler that opens HelpActivity from the host MineActivity; the clicked view itself is
 * ignored.
 */
package app.inbox

import android.content.Intent
import android.view.View
import app.profile.HelpActivity
import app.profile.MineActivity

class HelpPageClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(host, HelpActivity::class.java)
        host.startActivity(intent)
    }
}

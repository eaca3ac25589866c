/*
 * Click handler that opens AboutActivity from the host MineActivity; the clicked view itself is
 * ignored.
 */
package app.inbox

import android.content.Intent
import android.view.View
import app.profile.AboutActivity
import app.profile.MineActivity

class AboutPageClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(host, AboutActivity::class.java)
        host.startActivity(intent)
    }
}

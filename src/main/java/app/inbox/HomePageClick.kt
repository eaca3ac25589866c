/*
 * Click handler that starts MainActivity from the host MineActivity, with no extra intent flags
 * set.
 */
package app.inbox

import android.content.Intent
import android.view.View
import app.profile.MineActivity
import home.MainActivity

class HomePageClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(host, MainActivity::class.java)
        host.startActivity(intent)
    }
}

/*
 * Click handler that closes the host activity by finishing it.
 */
package app.inbox

import android.view.View
import app.profile.MineActivity

class FinishPageClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        host.finish()
    }
}

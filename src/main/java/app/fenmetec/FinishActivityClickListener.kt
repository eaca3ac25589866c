/*
 * Click handler that closes the given HostActivity, whatever view was clicked.
 */
package app.fenmetec

import android.view.View
import floatwindow.HostActivity

class FinishActivityClickListener(
    private val activity: HostActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.finish()
    }
}

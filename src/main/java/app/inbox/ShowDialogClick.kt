package app.inbox

import android.view.View
import app.dialog3.PhoneDialog
import app.profile.MineActivity
import com.evtalix.translator.R

class ShowDialogClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null service phone or service hours fall back to a string resource.
        PhoneDialog(
            host,
            host.servicePhone ?: host.getString(R.string.ydnbv),
            host.serviceHours ?: host.getString(R.string.zhafp)
        ).show()
    }
}

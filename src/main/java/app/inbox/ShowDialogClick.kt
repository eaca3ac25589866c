package app.inbox

import android.view.View
import app.dialog3.PhoneDialog
import app.profile.MineActivity
import com.evtalix.translator.R

class ShowDialogClick(private val host: MineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null page source or version name falls back to a string resource.
        PhoneDialog(
            host,
            host.pageSource ?: host.getString(R.string.ydnbv),
            host.versionName ?: host.getString(R.string.zhafp)
        ).show()
    }
}

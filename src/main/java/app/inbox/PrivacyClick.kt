package app.inbox

import android.view.View
import app.profile.AboutActivity
import app.profile.BrowserLauncher
import com.evtalix.translator.R

/** Opens the privacy policy page in the app's browser. */
class PrivacyClick(private val host: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        BrowserLauncher.open(host, host.getString(R.string.stringId2131820666), host.getString(R.string.stringId2131820693))
    }
}

package app.inbox

import android.view.View
import app.profile.AboutActivity
import app.profile.BrowserLauncher
import com.evtalix.translator.R

/** Opens the user agreement (terms of service) page in the app's browser. */
class TermsClick(private val host: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        BrowserLauncher.open(host, host.getString(R.string.stringId2131821555), host.getString(R.string.stringId2131821242))
    }
}

package app.inbox

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.profile.AboutActivity

/** Opens the system's language settings, where the app's display language follows. */
class LanguageButtonClick(private val host: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        try {
            host.startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
        } catch (e: Exception) {
        }
    }
}

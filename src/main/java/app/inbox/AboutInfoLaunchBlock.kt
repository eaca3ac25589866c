package app.inbox

import android.widget.TextView
import app.profile.AboutActivity
import kotlinx.coroutines.CoroutineScope
import translator.ContactUsRepository

/**
 * Shows the service e-mail from the server's contact info on the About page's contact entry; the
 * entry keeps its label when the server gives none.
 */
class AboutInfoLaunchBlock(private val host: AboutActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = ContactUsRepository().fetchContactUsInfo() ?: return
        if (info.email.isNotBlank()) (host.binding?.contactText as? TextView)?.text = info.email
    }
}

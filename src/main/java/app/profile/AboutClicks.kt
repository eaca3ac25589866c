package app.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog3.PhoneDialog
import app.util.AppContextHolder
import com.evtalix.translator.R
import kotlinx.coroutines.launch
import translator.ContactUsRepository

/** Opens the app's page in the store, or in a browser when no store app is there. */
private fun openStorePage(host: AboutActivity) {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.packageName))
    if (market.resolveActivity(host.packageManager) != null) {
        host.startActivity(market)
    } else {
        host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + host.packageName)))
    }
}

/** Rate: the app's store page. */
class RateClick(private val host: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) = openStorePage(host)
}

/** Update: the app's store page, where a newer version is offered. */
class UpdateClick(private val host: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) = openStorePage(host)
}

/** Feedback: the help and feedback page. */
class FeedbackClick(private val host: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        host.startActivity(Intent(host, HelpActivity::class.java))
    }
}

/** Share: the app's name and store link through the system's share sheet. */
class ShareClick(private val host: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        AppContextHolder.shareText(host, host.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + host.packageName)
    }
}

/**
 * Contact: the customer-service phone dialog with the number and hours from the server's contact
 * info, or the fallbacks when it gives none.
 */
class ContactClick(private val host: AboutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        host.lifecycleScope.launch {
            val info = ContactUsRepository().fetchContactUsInfo()
            PhoneDialog(
                host,
                info?.phone?.takeIf { it.isNotBlank() } ?: host.getString(R.string.ydnbv),
                info?.workTime?.takeIf { it.isNotBlank() } ?: host.getString(R.string.zhafp)
            ).show()
        }
    }
}

package app.ui2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.inbox.InboxLoadAction
import app.profile.AboutActivity
import kotlinx.coroutines.launch

/**
 * Confirm of the About page's debug dialog (code 12): opens the push-message inbox, as six taps
 * on the version do outside debug mode.
 */
class OpenInboxClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val about = target as AboutActivity
        about.lifecycleScope.launch { InboxLoadAction().invoke() }
    }
}

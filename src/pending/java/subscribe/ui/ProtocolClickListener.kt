package subscribe.ui

import android.view.View
import com.base.subscribe.R
import login.LoginPageController

class ProtocolClickListener(
    private val host: LoginPageController,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(widget: View) {
        // Clicks are ignored while the host has no context.
        host.context?.let { context ->
            val url = host.url
            val title = context.getString(R.string.string_protocol_renewal)
            WebClientLauncher.start(context, url, title)
        }
    }
}

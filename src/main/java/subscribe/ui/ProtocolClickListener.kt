/*
 * Clickable span that opens the host fragment's url, titled with the renewal protocol string; a
 * click does nothing while the fragment has no context.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.R
import app.product.MultProductFragment

class ProtocolClickListener(
    private val host: MultProductFragment,
    color: Int
) : ColoredClickableSpan(color) {
    override fun onClick(widget: View) {
        host.context?.let { context ->
            val url = host.url
            val title = context.getString(R.string.string_protocol_renewal)
            WebLauncher.open(context, url, title)
        }
    }
}

/*
 * Clickable text span that opens the agreement view's protocol URL in the in-app web screen,
 * titled with the VIP service protocol string.
 */
package subscribe.ui

import android.view.View

import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import agreement.AgreementView

class ServiceAgreementClickListener(
    private val protocol: AgreementView,
    kind: Int
) : ColoredClickableSpan(kind) {
    override fun onClick(widget: View) {
        val url = protocol.protocolUrl
        val title = protocol.getString(R.string.string_protocol_vip_service)
        WebClientActivity.open(protocol.context, url, title)
    }
}

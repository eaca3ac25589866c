/*
 * Clickable span shared by the single product page and the renewal notice dialog; the constructor
 * used fixes the type, which decides what a click opens. The product variant opens the VIP service
 * protocol page and the dialog variant opens the renewal protocol page, both in the in-app web
 * screen.
 */
package subscribe.ui

import android.view.View

import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import subscribe.dialog.RenewalNoticeDialog
import product.SingleProductFragment

class VipServiceOrRenewalProtocolClickListener : ColoredClickableSpan {
    private val type: Int
    private val owner: View.OnCreateContextMenuListener

    constructor(fragment: SingleProductFragment) : super(null) {
        this.type = 0
        owner = fragment
    }

    constructor(dialog: RenewalNoticeDialog) : super() {
        this.type = 1
        owner = dialog
    }

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val fragment = owner as SingleProductFragment
                // A fragment that is not attached to a context ignores the click.
                val ctx = fragment.context ?: return
                val url = fragment.protocolUrl
                val title = ctx.getString(R.string.string_protocol_vip_service)
                WebClientActivity.open(ctx, url, title)
            }
            else -> {
                val dialog = owner as RenewalNoticeDialog
                val url = dialog.renewalName
                val title = dialog.context.getString(R.string.string_protocol_renewal)
                // A blank renewal address opens nothing.
                if (url.isNotBlank()) {
                    WebClientActivity.open(dialog.context, url, title)
                }
            }
        }
    }
}

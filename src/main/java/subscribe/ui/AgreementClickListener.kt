/*
 * Builds a click span that opens an in-app web page for one of two agreement sources, depending on
 * which constructor created it. An AliLoginDialog opens its privacy URL under the privacy-policy
 * title. An AgreementView opens its protocol URL under the VIP service title. The constructor
 * stores a kind flag, and onClick uses it to cast the stored dialog back.
 */
package subscribe.ui

import android.app.Dialog
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import login2.AliLoginDialog
import agreement.AgreementView

class AgreementClickListener : ColoredClickableSpan {

    /**
     * Kind 0 always goes with an AliLoginDialog and kind 1 with an AgreementView; the unchecked
     * casts in onClick depend on the constructors setting both together.
     */
    private val kind: Int
    private val dialog: Dialog

    constructor(dialog: AliLoginDialog) {
        this.kind = 0
        this.dialog = dialog
    }

    constructor(
        dialog: AgreementView,
        color: Int
    ) : super(color) {
        this.kind = 1
        this.dialog = dialog
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog as AliLoginDialog
                WebClientActivity.open(
                    dialog.context,
                    dialog.privacyUrl,
                    dialog.context.getString(R.string.str_privacy_policy)
                )
            }

            else -> {
                dialog as AgreementView
                dialog.protocolUrl.let { protocolUrl ->
                    val title = dialog.getString(R.string.string_protocol_vip_service)
                    WebClientActivity.open(
                        dialog.context,
                        protocolUrl,
                        title
                    )
                }
            }
        }
    }
}

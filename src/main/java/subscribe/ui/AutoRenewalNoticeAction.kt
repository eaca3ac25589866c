/*
 * A callback whose behaviour depends on type. With 0 it takes a price string and builds the
 * renewal notice text of an AgreementView dialog, making its two agreement names tappable links.
 * With any other type it takes a View and dismisses the dialog as an AutoRenewalNoticeDialog. The
 * dialog is cast separately in each branch, so type must match the dialog class passed in, or a
 * ClassCastException is thrown.
 */
package subscribe.ui

import agreement.AgreementView
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.AutoRenewalNoticeDialog

class AutoRenewalNoticeAction(
    private val dialog: Dialog,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val price = arg as String
                val dialog = dialog as AgreementView
                // Both names are wrapped the same way, so these exact strings can be found again
                // in the formatted text when the span positions are computed.
                val vipService = "\u300a" + dialog.getString(R.string.string_protocol_vip_service) + "\u300b"
                val renewal = "\u300a" + dialog.getString(R.string.string_protocol_renewal) + "\u300b"
                val text = dialog.context.getString(
                    R.string.str_member_notice_bottom,
                    price,
                    dialog.product.renewalPeriod,
                    vipService,
                    renewal
                )
                val spannable = SpannableString(text)
                // indexOf returns the first occurrence, and the span covers the wrapped name's
                // full length from there; if the formatted text lacked a name, the start would be
                // -1 and setSpan would throw.
                val renewalStart = text.indexOf(renewal)
                val vipServiceStart = text.indexOf(vipService)
                val vipServiceSpan = ServiceAgreementClickListener(dialog, dialog.linkColor)
                val renewalSpan = LoginProtocolClickListener(dialog.linkColor, 1, dialog)
                spannable.setSpan(
                    renewalSpan,
                    renewalStart,
                    renewalStart + renewal.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    vipServiceSpan,
                    vipServiceStart,
                    vipServiceStart + vipService.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A transparent highlight stops a pressed link from being tinted, and
                // LinkMovementMethod is what passes taps to the ClickableSpans.
                dialog.binding.messageView.highlightColor =
                    ContextCompat.getColor(dialog.context, R.color.transparent)
                dialog.binding.messageView.text = spannable
                dialog.binding.messageView.movementMethod = LinkMovementMethod.getInstance()
            }

            else -> {
                arg as View
                (dialog as AutoRenewalNoticeDialog).dismiss()
            }
        }
    }
}

/*
 * Shows a subscription auto-renewal notice for one product, with confirm and cancel actions. The
 * constructor sets the content view and reads vipServiceName and renewalName from theme
 * attributes. Each onStart rebuilds the notice text from the product's price and renewal period,
 * attaches clickable spans on the two protocol titles, and wires the confirm and cancel views.
 */
package subscribe.dialog

import android.app.Activity
import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dialog3.ActionClickListener
import app.ui2.DialogClickListener
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import subscribe.ui.VipServiceOrRenewalProtocolClickListener
import subscribe.ui.VipServiceOrUserProtocolClickListener
import java.math.BigDecimal
import java.math.RoundingMode

class RenewalNoticeDialog(context: Activity, val product: ProductEntity) :
    Dialog(context, R.style.SubDialogStyle) {
    val vipServiceName: String
    val renewalName: String

    init {
        setContentView(R.layout.dialog_renewal_notice)
        // Attributes missing from the theme become empty strings; the typed array is recycled
        // after both reads.
        val attr = getContext().obtainStyledAttributes(R.styleable.SubscribeTheme)
        vipServiceName = attr.getString(R.styleable.SubscribeTheme_vipServiceUrl) ?: ""
        renewalName = attr.getString(R.styleable.SubscribeTheme_renewalProtocolUrl) ?: ""
        attr.recycle()
    }
    var callback: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val notice = findViewById<TextView>(R.id.sub_renewal_notice)
        val confirm = findViewById<View>(R.id.sub_confirm)
        val cancel = findViewById<View>(R.id.sub_cancel)

        val sp = product
        // subscribePrice is divided by 100 and kept to two decimals with RoundingMode.DOWN, so
        // 1999 becomes 19.99 and any further digits are dropped rather than rounded.
        val price =
            BigDecimal(sp.sku.subscribePrice).divide(BigDecimal(100), 2, RoundingMode.DOWN)
        // Days of -1 or 0 leave the period blank; any other value takes the product's renewal
        // period text.
        val ds = when (sp.sku.days) {
            -1, 0 -> ""
            else -> sp.getRenewalPeriod()
        }
        val vipService = "《" + context.getString(R.string.string_protocol_vip_service) + "》"
        val renewal = "《" + context.getString(R.string.string_protocol_renewal) + "》"
        // The format string takes price, period, VIP service title and renewal title in that
        // order.
        val body = context.getString(R.string.str_member_notice_bottom, price, ds, vipService, renewal)

        val span = SpannableString(body)
        // This index and the span below cover the renewal title and get
        // VipServiceOrRenewalProtocolClickListener. The next index and span cover the VIP service
        // title and get VipServiceOrUserProtocolClickListener.
        // indexOf picks the first occurrence of each title.
        val renewalStart = body.indexOf(renewal)
        val vipServiceStart = body.indexOf(vipService)
        span.setSpan(
            VipServiceOrRenewalProtocolClickListener(this),
            renewalStart,
            renewalStart + renewal.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            VipServiceOrUserProtocolClickListener(this, 0),
            vipServiceStart,
            vipServiceStart + vipService.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The views are looked up as nullable, so a layout lacking one of them skips that step
        // instead of throwing.
        notice?.apply {
            highlightColor = ContextCompat.getColor(context, R.color.transparent)
            text = span
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Confirm goes to ActionClickListener with 1 and cancel to DialogClickListener with 3,
        // both given this dialog.
        confirm?.setOnClickListener(ActionClickListener(this, 1))
        cancel?.setOnClickListener(DialogClickListener(this, 3))
    }
    companion object {
        const val zero = 0
    }
}

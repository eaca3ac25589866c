/*
 * Offers one product when the user leaves the product page, showing its name, its price and a
 * tappable service-agreement link, and pays for it from the confirm button. newInstance must set
 * the product before the dialog is shown. onCreateView builds the binding, and onViewCreated then
 * fills it. The confirm click goes to PayClickLambda and the close click to CloseClickLambda. pay
 * starts the pay SDK for a given channel and shows a toast on failure.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import agreement.AgreementView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.tools.pay.PaySdk
import subscribe.ui.CloseClickLambda
import subscribe.ui.PayClickLambda
import subscribe.ui.ServiceLocator
import subscribe.ui.SkuFetchAction
import subscribe.ui.VipServiceProtocolClickListener

/**
 * VIP 挽留弹窗：离开商品页时展示一个商品；勾选协议后支付，未勾选先弹协议确认
 */
class VipExitDetainmentDialog : BaseSubDialog() {

    /**
     * A hand-built ViewBinding over views found by id, so the rest of the dialog can reach them as
     * typed fields.
     */
    class DetainmentBinding(
        val rootLayout: View,
        val titleView: AppCompatTextView,
        val priceView: AppCompatTextView,
        val agreeCheckBox: CheckBox,
        val agreementView: AppCompatTextView,
        val confirmButton: AppCompatTextView,
        val closeButton: View,
    ) : ViewBinding {
        override fun getRoot(): View = rootLayout
    }

    lateinit var binding: DetainmentBinding

    /** The product this dialog offers. */
    lateinit var currentProduct: ProductEntity
    /**
     * Stays null until currentProduct is set, so getSkuIds and onViewCreated can test for a
     * product without triggering the lateinit exception.
     */
    val productEntity: ProductEntity?
        get() = if (::currentProduct.isInitialized) currentProduct else null
    var payDialog: AgreementView? = null
    var sourceTag: String? = null
    var clickCallback: SubDialogCallback? = null

    /** VIP service agreement address, from the page theme. */
    var serviceUrl: String = ""
    val protocolUrl: String
        get() = serviceUrl

    /**
     * Yields an empty list without a product, and otherwise the single sku id.
     */
    override fun getSkuIds(): List<String> = listOfNotNull(productEntity?.sku?.id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_vip_exit_detainment, container, false)
        binding = DetainmentBinding(
            root,
            root.findViewById<AppCompatTextView>(R.id.sub_exit_title)!!,
            root.findViewById<AppCompatTextView>(R.id.sub_exit_price)!!,
            root.findViewById<CheckBox>(R.id.sub_renewal_check_box)!!,
            root.findViewById<AppCompatTextView>(R.id.sub_exit_agreement)!!,
            root.findViewById<AppCompatTextView>(R.id.sub_exit_confirm)!!,
            root.findViewById<View>(R.id.sub_exit_close)!!,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the theme's vipServiceUrl each time the view is created, and recycles the typed
        // array straight after.
        val attr = requireContext().obtainStyledAttributes(R.styleable.SubscribeTheme)
        serviceUrl = attr.getString(R.styleable.SubscribeTheme_vipServiceUrl) ?: ""
        attr.recycle()
        // A dialog with no product dismisses itself before touching the views; one re-created by
        // the system without newInstance is an example.
        val product = productEntity ?: return dismissAllowingStateLoss()
        binding.titleView.text = product.sku.name
        PaySdkManager.getShowPrice(product.sku) { binding.priceView.text = it }
        // The agreement name is wrapped in CJK double angle brackets and appended after the prefix
        // text.
        val link = "\u300a" + getString(R.string.string_protocol_vip_service) + "\u300b"
        val text = SpannableStringBuilder(getString(R.string.sub_agreement_prefix)).append(link)
        // The span covers only the link at the end. With a 10-character prefix and an 8-character
        // link, it runs from 10 to 18.
        text.setSpan(
            VipServiceProtocolClickListener(this, ContextCompat.getColor(requireContext(), R.color.sub_link)),
            text.length - link.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.agreementView.text = text
        // Without LinkMovementMethod, the clickable span would not receive taps.
        binding.agreementView.movementMethod = LinkMovementMethod.getInstance()
        val pay = PayClickLambda(this, product)
        binding.confirmButton.setOnClickListener { pay(it) }
        val close = CloseClickLambda(this)
        binding.closeButton.setOnClickListener { close(it) }
    }

    /** Pays product through payChannel; success is confirmed from the server's user. */
    fun pay(product: ProductEntity, payChannel: Int) {
        // Nothing happens once the dialog is detached from its activity.
        val activity = activity ?: return
        val paid = product.createRealPayProductEntity(payChannel)
        ServiceLocator.setPayChannel(payChannel)
        // SkuFetchAction receives the channel, the pay entity and this dialog. The last lambda
        // handles failure: it shows the cancel message for code -2 and the error message for any
        // other code, and only while the dialog still has a context.
        PaySdk.pay(activity, paid.sku, SkuFetchAction(payChannel, paid, this), { _, code, _ ->
            context?.let {
                Toast.makeText(it, if (code == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        /**
         * Sets the product and the source tag on a new instance; both are held only in fields.
         */
        fun newInstance(product: ProductEntity, sourceTag: String?): VipExitDetainmentDialog =
            VipExitDetainmentDialog().apply {
                currentProduct = product
                this.sourceTag = sourceTag
            }
    }
}

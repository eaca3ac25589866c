/*
 * Shows one purchasable product and pays for it. onCreateView inflates the layout and gathers its
 * views into a hand-built binding. onViewCreated reads the agreement address from the theme,
 * builds the tappable agreement text, wires the agree toggle, channel choice, pay and close
 * buttons, then calls refresh to load the product. showProduct fills the title, the price and one
 * radio button per pay channel from productEntity. startPay pays with the chosen payChannel, and
 * onAgreementUnchecked shows the agreement dialog first. The binding exists only between
 * onCreateView and onDestroyView, so later uses go through null checks.
 */
package product

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import agreement.AgreementView
import app.ui2.PayClickListener
import app.ui2.ProductClickListener
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.PaySdk
import subscribe.ui.DialogShowAction
import subscribe.ui.LottieLayoutBinding
import subscribe.ui.PayErrorToast
import subscribe.ui.StartPayAction
import subscribe.ui.VipServiceOrRenewalProtocolClickListener

/**
 * 单商品购买页：服务端 sku 合成的一个商品、其支付渠道与价格；协议勾选后支付
 */
class SingleProductFragment : Fragment() {

    /**
     * Built by hand from findViewById results rather than generated. It implements ViewBinding so
     * that getRoot returns the inflated root view.
     */
    class SingleProductBinding(
        val rootLayout: View,
        val titleView: AppCompatTextView,
        val priceView: AppCompatTextView,
        val channelGroup: RadioGroup,
        val agreeView: View,
        val payButton: View,
        val closeButton: View,
        val agreementText: AppCompatTextView,
    ) : ViewBinding {
        override fun getRoot(): View = rootLayout
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. It is null while the fragment has no view,
     * which is why the listeners and showProduct use safe calls or return early.
     */
    var binding: SingleProductBinding? = null
    /**
     * The product shown and paid for. showProduct, onAgreementUnchecked and startPay each return
     * without doing anything while it is null.
     */
    var productEntity: ProductEntity? = null

    /** The pay channel chosen on the page. */
    var payChannel: Int = -1

    /** VIP service agreement address, from the page theme. */
    var protocolUrl: String = ""
    @JvmField
    var finished = false

    /** The animated header, on layouts that have one. */
    @JvmField
    var lottieBinding: LottieLayoutBinding? = null

    /**
     * The dialog is created on first access of value, so hideLoading checks isInitialized to avoid
     * building a dialog only to dismiss it. Its content is a bare spinner, and touching outside
     * does not close it.
     */
    val loadingDialog: Lazy<Dialog> = lazy {
        AppCompatDialog(requireActivity(), R.style.SubDialogStyle).apply {
            setContentView(ProgressBar(context))
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_single_product, container, false)
        // Each !! makes a layout that lacks one of these ids fail here with a
        // NullPointerException, instead of failing later in a listener.
        binding = SingleProductBinding(
            root,
            root.findViewById<AppCompatTextView>(R.id.sub_product_title)!!,
            root.findViewById<AppCompatTextView>(R.id.sub_product_price)!!,
            root.findViewById<RadioGroup>(R.id.sub_product_channels)!!,
            root.findViewById<View>(R.id.sub_product_agree)!!,
            root.findViewById<View>(R.id.sub_product_pay)!!,
            root.findViewById<View>(R.id.sub_product_close)!!,
            root.findViewById<AppCompatTextView>(R.id.sub_product_agreement)!!,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The TypedArray must be recycled after reading. A theme without the address leaves
        // protocolUrl as the empty string.
        val attr = requireContext().obtainStyledAttributes(R.styleable.SubscribeTheme)
        protocolUrl = attr.getString(R.styleable.SubscribeTheme_vipServiceUrl) ?: ""
        attr.recycle()
        val link = "\u300a" + getString(R.string.string_protocol_vip_service) + "\u300b"
        val text = SpannableStringBuilder(getString(R.string.sub_agreement_prefix)).append(link)
        // The span covers only the bracketed link and not the prefix. For example, a 6-character
        // prefix and an 8-character link give a text length of 14 and a span from 6 to 14.
        text.setSpan(VipServiceOrRenewalProtocolClickListener(this), text.length - link.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.agreementText?.text = text
        // Without LinkMovementMethod, the TextView does not pass taps to the clickable span.
        binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        // The agreement tick is kept as the view's selected state and flips on each click.
        // onAgreementUnchecked also sets it to true.
        binding?.agreeView?.setOnClickListener { it.isSelected = !it.isSelected }
        // Radio button ids are the channel numbers themselves (see showProduct), so checkedId is
        // stored directly as the channel. It becomes -1 when the selection is cleared.
        binding?.channelGroup?.setOnCheckedChangeListener { _, checkedId -> payChannel = checkedId }
        binding?.payButton?.setOnClickListener(PayClickListener(this, 5))
        binding?.closeButton?.setOnClickListener(ProductClickListener(this, 7))
        refresh()
    }

    /**
     * Loads the product from the server's skus again, behind the loading dialog; a failure shows
     * the network error dialog, whose retry loads again.
     */
    fun refresh() = DialogShowAction(this).invoke()

    fun showProduct() {
        val product = productEntity ?: return
        val binding = binding ?: return
        binding.titleView.text = product.sku.name
        PaySdkManager.getShowPrice(product.sku) { binding.priceView.text = it }
        // Old buttons are removed first, so calling showProduct again does not add a second set of
        // channels.
        binding.channelGroup.removeAllViews()
        for (channel in product.payChannels) {
            binding.channelGroup.addView(RadioButton(context).apply {
                // The button id is the channel value, which the change listener stores as
                // payChannel.
                id = channel
                text = PaySdk.channelName(channel)
            })
        }
        // The product's own channel is chosen at first.
        binding.channelGroup.check(product.sku.payChannel)
    }

    /**
     * Dismisses only a dialog that was created and is showing. Calling it before any show does
     * nothing.
     */
    fun hideLoading() {
        if (loadingDialog.isInitialized() && loadingDialog.value.isShowing) loadingDialog.value.dismiss()
    }

    /** The agreement dialog: agreeing ticks the agreement and pays. */
    fun onAgreementUnchecked() {
        val product = productEntity ?: return
        // The dialog's callback runs on agreement: it ticks the agree view and then pays.
        AgreementView(requireContext(), product) {
            binding?.agreeView?.isSelected = true
            startPay()
        }.show()
    }

    /** Pays the product through the chosen channel. */
    fun startPay() {
        val product = productEntity ?: return
        // The sku built for the chosen channel is both what PaySdk.pay charges and what
        // StartPayAction receives.
        val sku = product.createRealPayProductEntity(payChannel).sku
        PaySdk.pay(requireActivity(), sku, StartPayAction(this, sku), PayErrorToast(this))
    }

    override fun onDestroyView() {
        // Cleared before super so that no view references outlive the view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument key for the list of sku ids. SingleProductLoadStep reads it with
         * getStringArrayList.
         */
        const val KEY_SKU_IDS = "sku_ids"
    }
}

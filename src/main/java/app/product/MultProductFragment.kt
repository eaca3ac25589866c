/*
 * Runs the subscribe module's multi-product purchase page from its views to the pay SDK.
 * onViewCreated wires the product list, the channel group, the buttons, the agreement links and
 * the countdown, then refresh queries the skus and stores the products in ProductViewModel, whose
 * selectedIndex marks the chosen one. notifyProduct rebuilds the channel radio buttons for a
 * product, and the group's listener copies the checked id into payChannel, which selectedPayType
 * returns for paying. binding is set in onCreateView, so refresh, showBanners and notifyProduct
 * need the view to exist.
 */
package app.product

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.agreement.AgreementDialog
import app.dialog3.ActionClickListener
import app.pager.PageProvider
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.BannerInfo
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.base.subscribe.utils.MyCountDownTimer
import com.base.subscribe.widget.banner.indictor.BannerIndicator
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import product.SingleProductFragment
import subscribe.ui.BannerPageScroller
import subscribe.ui.ClickRouter
import subscribe.ui.CountDownCallback
import subscribe.ui.FinishAndCallbackLambda
import subscribe.ui.FragmentCallbackLambda
import subscribe.ui.ImageBannerAdapter
import subscribe.ui.MultiActionLambda
import subscribe.ui.PageChangeListener
import subscribe.ui.PayChannelConfigHolder
import subscribe.ui.PayFailureCallback
import subscribe.ui.PaySuccessAction
import subscribe.ui.ProductClickAction
import subscribe.ui.ProductFetchLambda
import subscribe.ui.ProductSelectAction
import subscribe.ui.ProtocolClickListener
import subscribe.ui.PurchaseSkuCallback
import subscribe.ui.RecyclerSetupAction
import subscribe.ui.ResetAdapterRunnable
import java.io.IOException

/**
 * The multi-product purchase page (the subscribe module's): the products of the server's skus with
 * the default one selected, the chosen product's pay channels, and its pay button
 * (ActionClickListener code 2). The close button shows after a 3-second countdown.
 */
class MultProductFragment : Fragment() {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives configuration
     * changes.
     */
    class ProductViewModel : ViewModel() {
        var products: List<ProductEntity> = emptyList()
        /**
         * -1 means nothing chosen; selectedProduct then returns null, as it does for any index
         * outside the list.
         */
        var selectedIndex = -1

        fun selectedProduct(): ProductEntity? = products.getOrNull(selectedIndex)
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface SubCallback {
        fun clickPay(paySource: String, product: ProductEntity) {}
        fun paySuccess(paySource: String, product: ProductEntity) {}
        fun payFailed(paySource: String, product: ProductEntity?, code: Int, msg: String) {}
        fun clickProductItem(paySource: String, product: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {}
        fun onSelectedProductItem(paySource: String, product: ProductEntity, position: Int, holder: ProductAdapter.BaseProductViewHolder) {}
    }

    /**
     * Holds the views found in onCreateView; getRoot returns the inflated root for the ViewBinding
     * contract.
     */
    class Binding(
        val rootLayout: View,
        val recyclerView: RecyclerView,
        val channelGroup: RadioGroup,
        val agreementCheck: CheckBox,
        val payButton: View,
        val countdownText: TextView,
        val closeButton: View,
        val titleText: TextView,
        val descText: TextView,
        val bannerPager: ViewPager2,
        val indicator: BannerIndicator,
        val agreementText: TextView,
    ) : ViewBinding {
        override fun getRoot(): View = rootLayout
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    val viewModel: ProductViewModel by viewModels()
    val adapter = ProductAdapter()
    var subCallback: SubCallback? = null
    var paySource = ""
    /**
     * The checked radio button's id, which is the channel number itself because notifyProduct uses
     * the channel as each button's id; 0 until a button is checked.
     */
    var payChannel = 0
    var agreementDialog: AgreementDialog? = null
    var purchaseListener: (() -> Unit)? = null
    var loadingDialog: DialogFragment? = null

    /** The page's banners; paging through them shows each one's title and description. */
    val banners = ArrayList<BannerInfo>()

    @JvmField
    var countdownFinished = false

    /** Whether the close button may show once the countdown ends. */
    @JvmField
    var closeEnabled = true

    /** Auto-renewal agreement address, from the page theme. */
    val url: String
        get() = themeString(R.styleable.SubscribeTheme_renewalProtocolUrl)

    /** VIP service agreement address, from the page theme. */
    val protocolUrl: String
        get() = themeString(R.styleable.SubscribeTheme_vipServiceUrl)

    /**
     * Reads one string attribute from the current theme's SubscribeTheme values, or an empty
     * string when it is unset, and recycles the TypedArray before returning. requireContext throws
     * while the fragment is detached, so the two URL getters work only while it is attached.
     */
    private fun themeString(attr: Int): String =
        requireContext().obtainStyledAttributes(R.styleable.SubscribeTheme).run {
            val value = getString(attr) ?: ""
            recycle()
            value
        }
    private var timer: MyCountDownTimer? = null

    /**
     * Each lookup is asserted with !!, so a layout that lacks any of these ids throws
     * NullPointerException here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_mult_product, container, false)
        binding = Binding(
            root,
            root.findViewById<RecyclerView>(R.id.sub_mult_products)!!,
            root.findViewById<RadioGroup>(R.id.sub_mult_channels)!!,
            root.findViewById<CheckBox>(R.id.sub_mult_agree)!!,
            root.findViewById<View>(R.id.sub_mult_pay)!!,
            root.findViewById<TextView>(R.id.sub_mult_countdown)!!,
            root.findViewById<View>(R.id.sub_mult_close)!!,
            root.findViewById<TextView>(R.id.sub_mult_title)!!,
            root.findViewById<TextView>(R.id.sub_mult_desc)!!,
            root.findViewById<ViewPager2>(R.id.sub_mult_banner)!!,
            root.findViewById<BannerIndicator>(R.id.sub_mult_indicator)!!,
            root.findViewById<TextView>(R.id.sub_mult_agreement)!!,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onItemClick = ProductClickAction(this)
        adapter.onItemSelected = ProductSelectAction(this)
        // Keeps payChannel in step with the checked button; checkedId is the channel number
        // because of how notifyProduct assigns ids.
        binding.channelGroup.setOnCheckedChangeListener { _, checkedId -> payChannel = checkedId }
        binding.payButton.setOnClickListener(ActionClickListener(this, 2))
        binding.closeButton.setOnClickListener { FragmentCallbackLambda(this, 1).invoke() }
        val color = ContextCompat.getColor(requireContext(), R.color.sub_link)
        // Each agreement title is wrapped in the CJK double angle brackets.
        val service = "\u300a" + getString(R.string.string_protocol_vip_service) + "\u300b"
        val renewal = "\u300a" + getString(R.string.string_protocol_renewal) + "\u300b"
        // The text is prefix, then service, then renewal, so both spans are counted back from the
        // end. With a 10-character prefix, a 6-character service title and an 8-character renewal
        // title, the length is 24, the service span covers 10 to 16 and the renewal span covers 16
        // to 24.
        val text = SpannableStringBuilder(getString(R.string.sub_agreement_prefix)).append(service).append(renewal)
        text.setSpan(ClickRouter(this, color, 0), text.length - renewal.length - service.length, text.length - renewal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ProtocolClickListener(this, color), text.length - renewal.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreementText.text = text
        // A TextView passes taps to clickable spans only through a movement method such as this
        // one.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        // Stored in timer so that onDestroyView can cancel it.
        timer = MyCountDownTimer(3000, 1000, CountDownCallback(this)).also { it.start() }
        refresh()
    }

    /** Loads the products from the server's skus; a failed query leaves the page without products. */
    fun refresh() {
        // With no arguments or no sku list, the query runs on an empty list.
        val skuIds = arguments?.getStringArrayList(SingleProductFragment.KEY_SKU_IDS) ?: arrayListOf()
        // The query suspends, and everything after it runs only once it returns, on
        // lifecycleScope's main dispatcher.
        lifecycleScope.launch {
            val config = PayChannelConfigHolder.payChannelConfig
            // Third-party skus are queried only when PaySdkManager decides, from the configured
            // supported channels, that they are needed.
            val skus = PaySdk.querySkus(skuIds, PaySdkManager.isNeedQueryThirdSku(config.getSupportPayChanelList()))
            // A null answer counts as a failure: a toast, then ProductFetchLambda with code 0
            // receives the view model and an IOException, and the rest is skipped.
            if (skus == null) {
                Toast.makeText(context, R.string.string_network_error, Toast.LENGTH_SHORT).show()
                ProductFetchLambda(viewModel, 0)(IOException("sku query failed"))
                return@launch
            }
            val products = SkuDataHolder.createProductList(skus, false, config)
            viewModel.products = products
            // The default product is chosen at first, else the first one.
            viewModel.selectedIndex = products.indexOfFirst { it.isDefaultSelected }.coerceAtLeast(0)
            adapter.setData(products, viewModel.selectedIndex)
            adapter.resetAdapterCallback = RecyclerSetupAction(this@MultProductFragment, products)
            // post puts the adapter reset on the RecyclerView's message queue, so it runs after
            // the current frame's work rather than inside it.
            binding.recyclerView.post(ResetAdapterRunnable(adapter))
            // Lays out the chosen product's pay channels; skipped when there are no products.
            viewModel.selectedProduct()?.let { notifyProduct(this@MultProductFragment, it) }
            showBanners()
        }
    }

    /** The feature banners, with their dots; the banner shown gives the page its title and description. */
    private fun showBanners() {
        // Cleared first so that a repeated refresh does not add another three banners to the list.
        banners.clear()
        banners += BannerInfo(R.drawable.sub_banner_photo, getString(R.string.sub_feature_photo), getString(R.string.sub_banner_photo_desc))
        banners += BannerInfo(R.drawable.sub_banner_document, getString(R.string.sub_feature_document), getString(R.string.sub_banner_document_desc))
        banners += BannerInfo(R.drawable.sub_banner_voice, getString(R.string.sub_feature_voice), getString(R.string.sub_banner_voice_desc))
        val pager = binding.bannerPager
        val indicator = binding.indicator
        val bannerAdapter = ImageBannerAdapter(banners)
        indicator.pageCount = banners.size
        indicator.pager = object : PageProvider {
            // The pager position modulo the banner count gives the dot to light: position 7 with 3
            // banners is dot 1.
            override fun currentPage(): Int = pager.currentItem % banners.size
        }
        indicator.refresh()
        pager.adapter = bannerAdapter
        pager.registerOnPageChangeCallback(PageChangeListener(bannerAdapter, BannerPageScroller(indicator)))
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // ProductFetchLambda with code 2 receives the banner index, reduced by the same
                // modulo, so the title and description follow the banner on screen.
                ProductFetchLambda(this@MultProductFragment, 2)(position % banners.size)
                MultiActionLambda(indicator, 0)()
            }
        })
        // Applied once for the starting page, so the title is set without waiting for a page
        // change.
        ProductFetchLambda(this, 2)(pager.currentItem % banners.size)
    }

    /**
     * One column per product, up to three: 1 product gives 1 column and 5 give 3. An empty list
     * still gets 1, because GridLayoutManager rejects a span count below 1.
     */
    fun createLayoutManager(items: List<Any>): RecyclerView.LayoutManager =
        GridLayoutManager(context, items.size.coerceIn(1, 3))

    /** The pay channel chosen on the page. */
    fun selectedPayType(): Int = payChannel

    fun startPay(product: ProductEntity, payType: Int) {
        // The entity for the chosen pay type supplies the sku to pay, and both result callbacks
        // receive that same sku, pay type and product.
        val sku = product.createRealPayProductEntity(payType).sku
        PaySdk.pay(requireActivity(), sku, PurchaseSkuCallback(payType, product, this, sku), PayFailureCallback(payType, product, this, sku))
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no countdown tick reaches destroyed views.
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        /** Shows [entity] as the choice: its pay channels, its own channel chosen. */
        @JvmStatic
        fun notifyProduct(fragment: MultProductFragment, entity: ProductEntity) {
            // indexOf relies on ProductEntity equality; an entity not in the list gives -1, which
            // leaves no product selected.
            fragment.viewModel.selectedIndex = fragment.viewModel.products.indexOf(entity)
            val group = fragment.binding.channelGroup
            // Removes the previous product's buttons before this product's channels are added.
            group.removeAllViews()
            for (channel in entity.payChannels) {
                group.addView(RadioButton(fragment.context).apply {
                    // The channel number becomes the button's id; this is what lets the group's
                    // listener and check() map buttons to channels.
                    id = channel
                    text = PaySdk.channelName(channel)
                })
            }
            // Checks the button whose id is the sku's own channel; if that channel is not among
            // payChannels, no button appears checked.
            group.check(entity.sku.payChannel)
        }

        /** The success dialog of the paid product; closing it closes the page. */
        @JvmStatic
        fun onPaySuccess(fragment: MultProductFragment, entity: ProductEntity) {
            // Forever-VIP skus get the forever dialog with PaySuccessAction, and every other sku
            // gets the auto-renewal dialog with FinishAndCallbackLambda; both are shown on the
            // parent fragment manager.
            if (PaySdkManager.isForeverVipSku(entity.sku)) {
                ForeverVipBuySuccessDialog.newInstance().showDialog(fragment.parentFragmentManager, PaySuccessAction(fragment, entity))
            } else {
                AutoRenewalVipBuySuccessDialog.newInstance().showDialog(fragment.parentFragmentManager, FinishAndCallbackLambda(fragment, entity))
            }
        }
    }
}

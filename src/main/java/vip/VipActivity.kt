/*
 * Builds a two-slot page: a header slot gets the feature fragment, and a product slot gets a list
 * or single-product fragment chosen from the queried SKUs. A back-press callback reads the product
 * shown in that slot. For a user who is not VIP, the first back press shows the exit retention
 * dialog once, and closing it finishes the activity. Any later back press finishes at once.
 */
package vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.product.MultProductFragment
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.SubFeatureFragment
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch
import product.SingleProductFragment
import subscribe.ui.PayChannelConfigHolder

/**
 * 会员购买页：承载商品页；未开通会员离开时先展示一次挽留弹窗
 */
class VipActivity : AppCompatActivity() {
    /**
     * Set once the retention dialog has been shown, so any later back press finishes directly.
     */
    private var detained = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The member centre header above the product page.
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(FrameLayout(this).apply { id = HEADER_ID })
        page.addView(FrameLayout(this).apply { id = CONTAINER_ID })
        setContentView(page)
        // Fragments are added only on first creation. The fragment manager restores them when the
        // activity is recreated.
        if (savedInstanceState == null) lifecycleScope.launch {
            // Several products on sale get the list page, one the single product page.
            val config = PayChannelConfigHolder.payChannelConfig
            val skuIds = intent.getStringArrayListExtra(SingleProductFragment.KEY_SKU_IDS) ?: arrayListOf()
            // A null SKU result becomes an empty list before it is counted.
            val skus = PaySdk.querySkus(skuIds, PaySdkManager.isNeedQueryThirdSku(config.getSupportPayChanelList()))
            // Three products on sale give the list page. One or none gives the single-product
            // page.
            val several = SkuDataHolder.createProductList(skus.orEmpty(), false, config).size > 1
            // Both slots are filled in one synchronous commit. The product page receives all
            // intent extras, including the SKU ids.
            supportFragmentManager.beginTransaction()
                .replace(HEADER_ID, SubFeatureFragment())
                .replace(CONTAINER_ID, (if (several) MultProductFragment() else SingleProductFragment()).apply { arguments = intent.extras })
                .commitNow()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val page = supportFragmentManager.findFragmentById(CONTAINER_ID)
                // This is null before the launch above commits, or when the list page has nothing
                // selected.
                val product = (page as? SingleProductFragment)?.productEntity ?: (page as? MultProductFragment)?.viewModel?.selectedProduct()
                // Back finishes directly if the dialog was already shown, there is no product to
                // offer, or the user is already VIP.
                if (detained || product == null || UserManager.isVip()) {
                    finish()
                    return
                }
                // Set before showing, so the dialog appears at most once per activity instance.
                detained = true
                VipExitDetainmentDialog.newInstance(product, "vip_exit").apply {
                    clickCallback = object : BaseSubDialog.SubDialogCallback {
                        override fun clickClose() = finish()
                    }
                }.show(supportFragmentManager, "vip_exit")
            }
        })
    }

    companion object {
        /**
         * Fixed ids for the two slots, used both when filling them and in findFragmentById.
         */
        private const val CONTAINER_ID = 0x7f5b0001
        private const val HEADER_ID = 0x7f5b0002

        @JvmStatic
        fun start(context: Context, skuIds: ArrayList<String>? = null) {
            val intent = Intent(context, VipActivity::class.java)
            // Without SKU ids the extra is absent, and onCreate queries with an empty list.
            skuIds?.let { intent.putStringArrayListExtra(SingleProductFragment.KEY_SKU_IDS, it) }
            // Starting an activity from a context that is not an activity needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

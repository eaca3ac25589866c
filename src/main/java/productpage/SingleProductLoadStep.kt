/*
 * Loads the single product for SingleProductFragment as a suspend function. It reads the sku ids
 * from the fragment's arguments, queries the skus through PaySdk using the current pay channel
 * config, and combines them with SkuDataHolder. As a continuation it forwards its context and
 * results to completion.
 */
package productpage

import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import product.SingleProductFragment
import subscribe.ui.PayChannelConfigHolder

/**
 * 单商品页的加载步骤（initData）：按页面的 sku id 查询服务端 sku 并合成单商品；
 * 查询不到（网络不可用）时抛出异常，交给错误回调。
 */
class SingleProductLoadStep(
    private val fragment: SingleProductFragment,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any?, Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** The step's outcome goes on to the continuation it was made with, if any. */
    override fun resumeWith(result: Result<Any?>) {
        completion?.resumeWith(result)
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Missing arguments or a missing key give an empty id list instead of failing.
        val skuIds = fragment.arguments?.getStringArrayList(SingleProductFragment.KEY_SKU_IDS) ?: arrayListOf()
        val config = PayChannelConfigHolder.payChannelConfig
        // A null query result becomes an IOException, so the caller's failure path runs instead of
        // building a product from nothing.
        val skus = PaySdk.querySkus(skuIds, PaySdkManager.isNeedQueryThirdSku(config.getSupportPayChanelList()))
            ?: throw IOException("sku query failed")
        return SkuDataHolder.createSingleProduct(skus, config)
    }
}

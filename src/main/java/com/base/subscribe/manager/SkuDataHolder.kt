package com.base.subscribe.manager

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import subscribe.ui.SkuKeyCallback
import subscribe.ui.SkuMapUpdateLambda
import subscribe.ui.SkuNameLambda
import subscribe.ui.SkuTimerFilter
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * 商品列表：把服务端的 sku 合成商品（同名同价同类型的 sku 在各渠道下归为一个商品）
 */
object SkuDataHolder {

    fun createNewSkuDetail(autoRenew: Boolean, channelName: String?, sku: Sku, payConfig: PayChanelConfig?): ProductEntity =
        ProductEntity(autoRenew, channelName, sku)

    /** Only skus on a channel that the config supports are sold; no config sells all. */
    private fun supported(sku: Sku, payConfig: PayChanelConfig?) =
        payConfig == null || sku.payChannel in payConfig.getSupportPayChanelList()

    /** The key of the product that sku belongs to: name, price, type and suffix. */
    private fun productKey(sku: Sku, suffix: String): String {
        val key = Ref.ObjectRef<String>()
        key.element = ""
        PaySdkManager.getShowPrice(sku, SkuKeyCallback(sku, suffix) { key.element = it })
        return key.element
    }

    /**
     * The single product of a one-product page: the first sku makes it and the same product on
     * other channels joins it.
     */
    fun createSingleProduct(skus: List<Sku>, payConfig: PayChanelConfig?): ProductEntity? {
        val map = ConcurrentHashMap<String, ProductEntity>()
        for (sku in skus.filter { supported(it, payConfig) }) {
            val holder = Ref.ObjectRef<ProductEntity?>()
            SkuMapUpdateLambda(map, sku, holder, sku.skuType == 1, PaySdk.channelName(sku.payChannel), payConfig)
                .invoke(productKey(sku, ""))
        }
        return map.values.firstOrNull()
    }

    /**
     * The products of a list page in sku order, at most one selected by default. A limited-time
     * offer whose countdown ended is left out; includeAll restarts the countdowns and keeps all.
     */
    fun createProductList(skus: List<Sku>, includeAll: Boolean, payConfig: PayChanelConfig?): ArrayList<ProductEntity> {
        val result = ArrayList<ProductEntity>()
        val map = ConcurrentHashMap<String, ProductEntity>()
        val hasDefault = Ref.BooleanRef()
        for (sku in skus.filter { supported(it, payConfig) }) {
            val key = Ref.ObjectRef<String>()
            key.element = productKey(sku, "")
            val existing = map[key.element]
            if (existing != null) {
                existing.putPaySku(sku.payChannel, sku)
                continue
            }
            val product = createNewSkuDetail(sku.skuType == 1, PaySdk.channelName(sku.payChannel), sku, payConfig)
            val external = SkuExternal.of(sku)
            PaySdkManager.getShowPrice(
                sku,
                SkuNameLambda(sku, SkuTimerFilter(includeAll, result, product, map, key, hasDefault, sku, external.interval > 0, external))
            )
        }
        return result
    }
}

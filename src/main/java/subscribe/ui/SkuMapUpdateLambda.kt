/*
 * Called with a SKU tag to merge a Sku into a shared map from tags to products. An unknown tag
 * gets a new product entry only while the map is empty, and that entry is also published through
 * holderRef. A known tag gets the Sku added under its pay channel when the stored entry has no Sku
 * or uses another channel.
 */
package subscribe.ui

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SkuMapUpdateLambda(
    private val skuMap: ConcurrentHashMap<String, ProductEntity>,
    private val sku: Sku,
    private val holderRef: Ref.ObjectRef<ProductEntity?>,
    private val autoRenew: Boolean,
    private val channelName: String?,
    private val payConfig: PayChanelConfig?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val skuTag = p1 as String
        // Example: if the map already holds tag A and the call passes tag B, both the map and
        // holderRef are left unchanged.
        if (!skuMap.containsKey(skuTag)) {
            if (skuMap.isEmpty()) {
                val holder = SkuDataHolder.createNewSkuDetail(autoRenew, channelName, sku, payConfig)
                holderRef.element = holder
                val newHolder = holderRef.element
                if (newHolder != null) {
                    skuMap[skuTag] = newHolder
                }
            }
        } else {
            val existing = skuMap[skuTag]
            val existingSku = existing?.sku
            val needsUpdate = existing == null || existingSku == null || sku.payChannel != existingSku.payChannel
            if (needsUpdate && existing != null) {
                existing.putPaySku(sku.payChannel, sku)
            }
        }
    }
}

/*
 * Called with the countdown tag of one SKU, it decides whether that SKU's product joins resultList
 * and productMap under key. Across calls that share hasDefault, it allows at most one default
 * selection. With includeAll it resets the tag's start time and always adds the product. Otherwise
 * it saves the current time for the tag and, when checkTimer is set, skips products whose
 * countdown has ended.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class SkuTimerFilter(
    private val includeAll: Boolean,
    private val resultList: ArrayList<ProductEntity>,
    private val product: ProductEntity,
    private val productMap: ConcurrentHashMap<String, ProductEntity>,
    private val key: Ref.ObjectRef<String>,
    private val hasDefault: Ref.BooleanRef,
    private val sku: Sku,
    private val checkTimer: Boolean,
    private val external: SkuExternal
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val tag = arg as String
        DebugLog.log("SkuDataHolder", "\u5f53\u524dsku\u7684\u5012\u8ba1\u65f6\u7279\u5f81\u503c = " + tag)
        if (includeAll) {
            ProductDownTimeManager.resetStartTime(tag)
            resultList.add(product)
            productMap.put(key.element, product)
            // The first added product whose sku is default-selected claims the default, and every
            // later one is set to false.
            if (!hasDefault.element) {
                product.isDefaultSelected = sku.defaultSelected
                if (product.isDefaultSelected) {
                    hasDefault.element = true
                }
            } else {
                product.isDefaultSelected = false
            }
        } else {
            val millis = System.currentTimeMillis()
            ProductDownTimeManager.saveStartTime(tag, millis)
            var addToList = true
            if (checkTimer) {
                val spStartTime = ProductDownTimeManager.getStartTime(tag)
                DebugLog.log("SkuDataHolder", "spStartTime = $spStartTime")
                // -1 means no start time is stored; the test then adds interval hours to millis at
                // 3600000 ms each, so an interval of 2 adds 7200000.
                val isTimeEnd = if (spStartTime == -1L) {
                    millis + external.interval * 3600000L >= System.currentTimeMillis()
                } else {
                    ProductDownTimeManager.isTimeEnd(tag, external.interval)
                }
                // A product whose timer has ended goes into neither the list nor the map, and its
                // default flag is left as it was.
                addToList = !isTimeEnd
            }
            if (addToList) {
                resultList.add(product)
                productMap.put(key.element, product)
                if (!hasDefault.element) {
                    product.isDefaultSelected = sku.defaultSelected
                    if (product.isDefaultSelected) {
                        hasDefault.element = true
                    }
                } else {
                    product.isDefaultSelected = false
                }
            }
        }
    }
}

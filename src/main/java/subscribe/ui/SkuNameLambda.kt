/*
 * Receives a price string and passes the sku name, the price and the sku type, joined in that
 * order, to the callback; a null sku or field appends the text null.
 */
package subscribe.ui

import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Lambda

class SkuNameLambda(
    private val sku: Sku?,
    private val callback: ((String) -> Unit)?,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val price = p1 as String
        val name = StringBuilder().append(sku?.name).append(price).append(sku?.skuType).toString()
        callback?.invoke(name)
    }
}

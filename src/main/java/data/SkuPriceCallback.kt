/*
 * Adapts a price callback so that each price arrives joined with the SKU's name, type and a tag in
 * one comma-separated string.
 */
package data

import com.tools.pay.entity.Sku

class SkuPriceCallback(sku: Sku?, tag: String, resultCallback: ((String) -> Unit)?) : (String) -> Unit {
        override fun invoke(price: String) {
            // A null sku renders as the text null, for example null9.99,null,tag.
            val result = "${sku?.name}$price,${sku?.skuType},$tag"
            onResult?.invoke(result)
        }
        val sku: Sku?
        val tag: String
        val onResult: ((String) -> Unit)?

        init {
            this.sku = sku
            this.tag = tag
            this.onResult = resultCallback
        }
    }

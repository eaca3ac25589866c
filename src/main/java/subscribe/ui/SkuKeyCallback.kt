/*
 * Builds a key from the sku name followed by the argument, then the sku type and suffix after
 * commas: name A, argument B, type 2 and suffix s give "AB,2,s". A null sku prints null for both
 * sku fields.
 */
package subscribe.ui

import com.tools.pay.entity.Sku

class SkuKeyCallback(
    private val sku: Sku?,
    private val suffix: String,
    private val callback: ((String) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val buildKey = arg as String
        callback?.invoke(
            sku?.name.toString() + buildKey + ',' + sku?.skuType.toString() + "," + suffix
        )
    }
}

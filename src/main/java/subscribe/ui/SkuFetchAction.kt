/*
 * Ignores the Sku it receives and refreshes user info, passing a PurchaseCallback built from the
 * stored type, product and dialog.
 */
package subscribe.ui

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.PurchaseCallback
import com.tools.pay.entity.Sku

class SkuFetchAction(
    private val type: Int,
    private val product: ProductEntity,
    private val dialog: BaseSubDialog
) : (Sku) -> Unit {
    override fun invoke(it: Sku) {
        UserManager.fetchUserInfo(PurchaseCallback(type, product, dialog))
    }
}

/*
 * Before a purchase, stores the constructor SKU's pay channel and shows the loading dialog unless
 * it is already showing. It then fetches user info with a VipPurchaseResultHandler; the Sku passed
 * to invoke is not used.
 */
package subscribe.ui

import com.base.subscribe.UserManager
import com.tools.pay.entity.Sku
import product.SingleProductFragment

class StartPayAction(val fragment: SingleProductFragment, private val sku: Sku) : Function1<Sku, Unit> {
    override fun invoke(it: Sku) {
        ServiceLocator.setPayChannel(sku.payChannel)
        if (!fragment.loadingDialog.value.isShowing) fragment.loadingDialog.value.show()
        UserManager.fetchUserInfo(VipPurchaseResultHandler(fragment, sku))
    }
}

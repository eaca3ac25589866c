/*
 * Callback that ticks the dialog's agreement box, then pays for the dialog's current product
 * through the pay channel of this product's SKU.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class DetainmentPayAction(private val dialog: VipExitDetainmentDialog, val product: ProductEntity) : () -> Unit {
    override fun invoke() {
        dialog.binding.agreeCheckBox.isChecked = true
        dialog.pay(dialog.currentProduct, product.sku.payChannel)
    }
}

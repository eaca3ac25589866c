package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import app.product.MultProductFragment

class PayCheckedAction(val fragment : MultProductFragment,private val product : ProductEntity) : () -> Unit {
    override fun invoke() {
        // Ticks the box first, then pays with the chosen channel.
        fragment.binding.agreementCheck.isChecked = true
        fragment.startPay(product, fragment.selectedPayType())

    }
}

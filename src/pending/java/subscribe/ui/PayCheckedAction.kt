package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import subscribe.fragment.LoginPageController

class PayCheckedAction(val fragment : LoginPageController,private val product : ProductEntity) : () -> Unit {
    override fun invoke() {
        // Ticks the box first, then refreshes with the current selection.
        fragment.binding().checkBox.isChecked = true
        fragment.refreshProduct(product, fragment.selectedPosition())

    }
}

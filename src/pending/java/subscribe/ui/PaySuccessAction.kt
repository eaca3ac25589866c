package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import subscribe.fragment.LoginPageController

class PaySuccessAction(private val fragment: LoginPageController, private val product: ProductEntity) : Function0<Unit> {
    override fun invoke() {
        // Finishes first, then notifies; a null activity just skips the finish.
        fragment.activity?.finish()
        if (fragment.subCallback != null) {
            fragment.subCallback!!.paySuccess(fragment.sourceId, product.createRealPayProductEntity(fragment.selectedPosition()))
        }
    }

}

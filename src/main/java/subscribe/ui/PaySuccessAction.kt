/*
 * On payment success, finishes the host activity if there is one, then reports the success to
 * subCallback, if set, with an entity built from the selected pay type.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import app.product.MultProductFragment

class PaySuccessAction(private val fragment: MultProductFragment, private val product: ProductEntity) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.finish()
        if (fragment.subCallback != null) {
            fragment.subCallback!!.paySuccess(fragment.paySource, product.createRealPayProductEntity(fragment.selectedPayType()))
        }
    }

}

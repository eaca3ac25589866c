package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import kotlin.jvm.internal.Lambda
import product.SingleProductFragment

/**
 * The single product page's load result: the product is kept and shown, and the loading dialog
 * closes.
 */
class ProductLoadedAction(
    private val fragment: SingleProductFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        fragment.productEntity = p1 as ProductEntity?
        fragment.hideLoading()
        fragment.showProduct()
    }
}

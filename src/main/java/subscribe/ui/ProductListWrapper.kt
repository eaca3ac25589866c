/*
 * ProductAction that exposes the given product list as a read-only List without copying it.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity

class ProductListWrapper(
    products: ArrayList<ProductEntity>
) : ProductAction() {
    val products: List<ProductEntity> = products
}

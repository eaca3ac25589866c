/*
 * Product-list selection callback that logs the position and tells subCallback, if set, about the
 * selection with paySource, entity, position and view holder. It then calls
 * MultProductFragment.notifyProduct with the entity, whether or not a callback is set.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import app.product.MultProductFragment

class ProductSelectAction(private val fragment : MultProductFragment) : Function3<ProductEntity, Int, ProductAdapter.BaseProductViewHolder, Unit> {
    override fun invoke(entity: ProductEntity, position: Int, viewHolder: ProductAdapter.BaseProductViewHolder) {
        DebugLog.log("MultProductFragment", "当前列表选中 $position")
        if (fragment.subCallback != null) {
            fragment.subCallback!!.onSelectedProductItem(
                fragment.paySource,
                entity,
                position,
                viewHolder
            )
        }
        MultProductFragment.notifyProduct(fragment, entity)
    }

}

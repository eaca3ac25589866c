/*
 * Product-list click callback: logs the clicked position under the MultProductFragment tag, then
 * forwards the entity, position and view holder, with paySource, to subCallback when one is set.
 */
package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import app.product.MultProductFragment

class ProductClickAction(private val fragment : MultProductFragment) : Function3<ProductEntity, Int, ProductAdapter.BaseProductViewHolder, Unit> {
    override fun invoke(entity: ProductEntity, position: Int, viewHolder: ProductAdapter.BaseProductViewHolder) {
        DebugLog.log("MultProductFragment", "当前列表被点击 $position")
        fragment.subCallback?.clickProductItem(fragment.paySource, entity, position, viewHolder)

    }
}

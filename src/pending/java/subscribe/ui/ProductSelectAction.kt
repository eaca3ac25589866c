package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import subscribe.fragment.LoginPageController

class ProductSelectAction(private val fragment : LoginPageController) : Function3<ProductEntity, Int, ProductAdapter.BaseProductViewHolder, Unit> {
    override fun invoke(entity: ProductEntity, position: Int, viewHolder: ProductAdapter.BaseProductViewHolder) {
        DebugLog.log("MultProductFragment", "当前列表选中 $position")
        if (fragment.subCallback != null) {
            fragment.subCallback!!.onSelectedProductItem(
                fragment.sourceId,
                entity,
                position,
                viewHolder
            )
        }
        // Runs even without a subCallback, after any callback has received the selection.
        LoginPageController.notifyProduct(fragment, entity)
    }

}

/*
 * Run as a coroutine body when fetching products fails: it empties the view model's product list
 * and sets selectedIndex to -1, so no item is selected.
 */
package product

import app.product.MultProductFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 拉取商品失败后的处理：页面的商品清空，不再有选中项。[completion] 为协程的续体，启动时为 null。
 */
class FetchFailedAction(
    private val completion: Continuation<Unit>?,
    private val viewModel: MultProductFragment.ProductViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.products = emptyList()
        viewModel.selectedIndex = -1
    }
}

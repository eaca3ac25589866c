/*
 * Groups three callbacks chosen by kind. Kind 0 logs a fetch error and launches FetchFailedAction
 * on the main dispatcher. Kind 1 only casts its inputs. Any other kind shows a banner's title and
 * description.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import common.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import product.FetchFailedAction
import app.product.MultProductFragment

/**
 * 商品相关的若干单 lambda 辅助类（统一承载）：
 *  - kind=0：拉取商品失败回调，记录日志后在主线程启动 [FetchFailedAction]；
 *  - kind=1：点击后不做处理；
 *  - kind=2：按位置更新 Banner 标题与描述。
 */
internal class ProductFetchLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a Throwable here, and target must be the ProductViewModel.
                val e = p1 as Throwable
                AppLogger.error("MultProductViewModel", "fetchProduct 异常 = " + (e.message ?: ""))
                val viewModel = target as MultProductFragment.ProductViewModel
                AppScope.scope.launch(
                    ErrorHandlerElement(null, 0) + Dispatchers.Main,
                    block = FetchFailedAction(null, viewModel)
                )
            }
            // Only casts the arguments, which throws if the types are wrong. It has no other
            // effect.
            1 -> { p1 as View; target as VipExitDetainmentDialog }
            else -> {
                // The position indexes banners directly, with no wrap-around, so it must lie
                // inside the list. A Long or Double value is narrowed by toInt.
                val position = (p1 as Number).toInt()
                val fragment = target as MultProductFragment
                val banners = fragment.banners
                fragment.binding.titleText.text = banners[position].title
                fragment.binding.descText.text = banners[position].describe
            }
        }
    }
}

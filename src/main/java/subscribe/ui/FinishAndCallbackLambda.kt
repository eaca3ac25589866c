package subscribe.ui

import com.base.subscribe.bean.ProductEntity
import app.product.MultProductFragment

/** 关闭页面并回调支付成功。 */
internal class FinishAndCallbackLambda(private val fragment: MultProductFragment, private val entity: ProductEntity) : () -> Unit {
    /**
     * The activity finishes before paySuccess fires. The entity uses the pay channel chosen at call
     * time.
     */
    override fun invoke() { fragment.activity?.finish(); fragment.subCallback?.paySuccess(fragment.paySource, entity.createRealPayProductEntity(fragment.selectedPayType())) }
}

package subscribe.ui

import app.product.MultProductFragment
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

/**
 * SKU信息获取成功后的回调处理
 * @param mode 模式标识
 * @param entity 产品实体对象
 * @param host 登录页面控制器引用
 * @param sku SKU商品信息
 */
class PurchaseSkuCallback(
    private val mode: Int,
    private val entity: ProductEntity,
    private val host: MultProductFragment,
    private val sku: Sku,
) : Function1<Sku, Unit> {
    /**
     * The Sku passed in as p1 is ignored; the one given at construction goes on to
     * PayResultLambda.
     */
    override fun invoke(p1: Sku) {
        UserManager.fetchUserInfo(PayResultLambda(mode, entity, host, sku))
    }

}

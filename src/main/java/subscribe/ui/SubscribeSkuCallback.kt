package subscribe.ui

import android.app.Activity
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper
import com.base.subscribe.helper.SubscribeCallback
import com.tools.pay.entity.Sku

/**
 * SKU信息获取成功后的回调处理
 * 负责重新获取用户信息并执行后续操作
 *
 * @param source 订阅来源标识
 * @param activity 当前Activity
 * @param product 产品实体对象
 * @param subscribeHelper 订阅助手实例
 */
class SubscribeSkuCallback(
    private val source: Int,
    private val activity: Activity,
    private val product: ProductEntity,
    private val subscribeHelper: SubBaseHelper
) : Function1<Sku, Unit> {
    /**
     * SKU信息获取成功后的处理
     * 重新获取用户信息
     */
    override fun invoke(p1: Sku) {
        // 获取用户当前订阅状态
        UserManager.fetchUserInfo(
            SubscribeCallback(
                source,
                activity,
                product,
                subscribeHelper
            )
        )
    }
}

/*
 * Checks the user queried after payment. A VIP result closes loading, toasts, records the
 * position, fetches the display price and notifies the fragment. Anything else reports payFailed
 * with code -1.
 */
package subscribe.ui

import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.tools.pay.entity.Sku
import app.product.MultProductFragment

/**
 * 支付完成后根据用户信息处理结果：是 VIP 时关闭 loading → Toast → 记录支付位置 →
 * 获取展示价 → 通知页面；否则回调 payFailed。
 */
internal class PayResultLambda(
    private val position: Int,
    private val entity: ProductEntity,
    private val fragment: MultProductFragment,
    private val sku: Sku
) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        // A null userInfo counts as non-VIP and takes the failure branch.
        if (userInfo?.isVip == true) {
            if (fragment.loadingDialog?.dialog?.isShowing == true) {
                // Allows state loss, so dismissal works even after the fragment's state is saved.
                fragment.loadingDialog?.dismissAllowingStateLoss()
            }
            Toast.makeText(fragment.context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            ServiceLocator.markPaid(position)
            // IgnoreStringLambda discards the returned price, so only the call itself has an
            // effect.
            PaySdkManager.getShowPrice(sku, IgnoreStringLambda)
            MultProductFragment.onPaySuccess(fragment, entity)
        } else {
            AppLogger.warn("MultProductFragment", "pay() 支付成功，但是查询User信息却不是Vip")
            fragment.subCallback?.payFailed(fragment.paySource, entity.createRealPayProductEntity(position), -1, "pay() 支付成功，但是查询User信息却不是Vip")
        }
    }
}

/*
 * Handles the user info that arrives after a purchase on the single-product fragment. It always
 * hides the loading state and logs the VIP flag first. Only when isVip is true does it show a
 * success toast and one of two success dialogs, chosen by whether the sku is a forever VIP sku.
 * Each dialog gets its own finish action.
 */
package subscribe.ui

import product.SingleProductFragment
import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.dialog.AutoRenewalVipBuySuccessDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.tools.pay.entity.Sku

class VipPurchaseResultHandler(
    private val fragment: SingleProductFragment,
    private val sku: Sku,
) : Function1<UserInfo?, Unit> {

    override fun invoke(vipInfo: UserInfo?) {
        // 隐藏加载状态
        fragment.hideLoading()

        // 记录VIP状态日志
        DebugLog.e("SingleProductFragment", "vip状态:${vipInfo?.isVip}")

        // The == true test treats null info and a false flag alike: both end after the log with
        // nothing shown.
        if (vipInfo?.isVip == true) {
            // 显示支付成功提示
            Toast.makeText(
                fragment.activity,
                R.string.str_vip_pay_suc,
                Toast.LENGTH_SHORT
            ).show()

            // 根据VIP类型显示不同的成功弹窗
            if (PaySdkManager.isForeverVipSku(sku)) {
                // 永久VIP成功弹窗
                ForeverVipBuySuccessDialog.newInstance()
                    .showDialog(
                        fragment.parentFragmentManager,
                        FinishActivityAction(fragment)
                    )
            } else {
                // 自动续费VIP成功弹窗
                AutoRenewalVipBuySuccessDialog.newInstance()
                    .showDialog(
                        fragment.parentFragmentManager,
                        AutoRenewalSuccessFinishAction(fragment)
                    )
            }
        }
    }
}

/*
 * Receives the server's user after a payment made in a dialog. A null or non-VIP user is logged
 * with the channel and sku, and the error toast is shown while the dialog stays open.
 */
package com.base.subscribe.dialog

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import subscribe.ui.DebugLog

/**
 * 弹窗内支付完成后，以服务端的用户信息确认结果：是 VIP 才算成功并关闭弹窗
 */
class PurchaseCallback(
    private val payChannel: Int,
    private val product: ProductEntity,
    private val dialog: BaseSubDialog,
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        // A dialog no longer attached has no context, so the result is dropped without a toast.
        val context = dialog.context ?: return
        if (userInfo?.isVip == true) {
            Toast.makeText(context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dialog.dismissAllowingStateLoss()
        } else {
            DebugLog.e("BaseSubDialog", "支付成功，但是查询User信息却不是Vip, channel = $payChannel, sku = ${product.sku.id}")
            Toast.makeText(context, R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
        }
    }
}

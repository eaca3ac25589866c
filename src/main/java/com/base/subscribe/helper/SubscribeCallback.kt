/*
 * Checks the user that the server returns after a helper payment. A VIP user gets the success
 * toast. A null or non-VIP user is logged with the source and sku and gets the error toast.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import subscribe.ui.DebugLog

/**
 * 助手支付完成后，以服务端的用户信息确认结果：是 VIP 才算成功
 */
class SubscribeCallback(
    private val source: Int,
    private val activity: Activity,
    private val product: ProductEntity,
    private val subscribeHelper: SubBaseHelper,
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        // A null user, as a failed query passes, counts as failure.
        if (userInfo?.isVip == true) {
            Toast.makeText(activity, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
        } else {
            DebugLog.e("SubBaseHelper", "支付成功，但是查询User信息却不是Vip, source = $source, sku = ${product.sku.id}")
            Toast.makeText(activity, R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
        }
    }
}

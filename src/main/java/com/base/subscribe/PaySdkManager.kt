package com.base.subscribe

import android.os.Build
import com.tools.pay.entity.Sku
import subscribe.ui.ServiceLocator

/**
 * 支付相关的判断与价格展示
 */
object PaySdkManager {

    /**
     * Hands the display price of the sku to callback: cents as yuan, e.g. 1999 gives "19.99".
     */
    fun getShowPrice(sku: Sku, callback: (String) -> Unit) {
        callback(ServiceLocator.formatPrice(sku.subscribePrice.toString()))
    }

    /** A sku whose period is -1 days never expires. */
    fun isForeverVipSku(sku: Sku): Boolean = sku.days == -1

    fun isSupportHonorPay(): Boolean = Build.MANUFACTURER.equals("honor", ignoreCase = true)

    /** Channels above 1 (0 and 1 are the SDK's own) are sold through third-party stores. */
    fun isNeedQueryThirdSku(payChannels: List<Int>): Boolean = payChannels.any { it > 1 }
}

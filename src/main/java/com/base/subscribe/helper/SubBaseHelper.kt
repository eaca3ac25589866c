package com.base.subscribe.helper

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.PaySdk
import subscribe.ui.DebugLog
import subscribe.ui.SubscribeSkuCallback

/**
 * 通用订阅助手：页面根视图（含自动续费勾选框）与商品支付；支付完成后以服务端用户信息确认结果
 */
open class SubBaseHelper(val activity: Activity, val source: Int) {

    /** The page's root view, set once the page is shown. */
    var rootView: View? = null

    /** Pays [product] (the page's item at [position]) through its own channel. */
    fun handlePay(product: ProductEntity, position: Int) {
        PaySdk.pay(activity, product.sku, SubscribeSkuCallback(source, activity, product, this)) { _, code, msg ->
            DebugLog.e("SubBaseHelper", "支付失败, position = $position, code = $code, msg = $msg")
            Toast.makeText(activity, if (code == -2) R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
        }
    }
}

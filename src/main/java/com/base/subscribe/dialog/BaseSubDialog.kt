/*
 * Base for subscription dialogs. Subclasses name the sku ids to load and may override the channel
 * config, which defaults to the shared holder's. onCreate applies the no-title dialog style.
 */
package com.base.subscribe.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R
import com.base.subscribe.bean.PayChanelConfig
import com.tools.pay.entity.Sku
import subscribe.ui.PayChannelConfigHolder

/**
 * 订阅弹窗基类：商品 sku 列表与支付渠道配置，关闭时回调 [SubDialogCallback.clickClose]
 */
abstract class BaseSubDialog : DialogFragment() {

    interface SubDialogCallback {
        fun clickClose()
    }

    /** The skus the dialog sells, filled when its products are loaded. */
    val skuList: MutableList<Sku> = ArrayList()

    open fun getSkuIds(): List<String> = emptyList()

    open fun payChanelConfig(): PayChanelConfig = PayChannelConfigHolder.payChannelConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created for the style to apply.
        setStyle(STYLE_NO_TITLE, R.style.SubDialogStyle)
    }
}

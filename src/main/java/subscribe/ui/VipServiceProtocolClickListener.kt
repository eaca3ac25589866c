package subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import com.base.subscribe.module.web.WebClientActivity

/**
 * VIP服务协议点击监听器
 *
 * 功能：
 * 1. 扩展ColoredClickableSpan，提供可点击文本
 * 2. 点击后启动WebClientActivity加载VIP服务协议页面
 * 3. 传递协议URL和标题参数
 *
 * 使用场景：
 * - 在VipExitDetainmentDialog中显示VIP服务协议链接
 *
 * @param dialog VipExitDetainmentDialog实例，用于获取上下文和协议URL
 * @param colorId 文本颜色
 */
class VipServiceProtocolClickListener(
    private val dialog: VipExitDetainmentDialog,
    colorId: Int
) : ColoredClickableSpan(colorId) {
    /**
     * 处理VIP服务协议文本点击事件
     *
     * 启动WebClientActivity显示VIP服务协议页面
     *
     * @param widget 被点击的TextView
     */
    override fun onClick(widget: View) {
        // If the dialog has no context, the click is dropped and nothing launches.
        val context = dialog.context ?: return

        // The title comes from string resources, so it follows the app locale.
        WebClientActivity.launch(
            context,
            dialog.serviceUrl,
            context.getString(R.string.string_protocol_vip_service)
        )
    }
}

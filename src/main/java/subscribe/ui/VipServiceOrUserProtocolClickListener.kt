/*
 * Opens a protocol page in WebClientActivity when clickable text in a dialog is tapped. The URL,
 * title and context are read from the target dialog at click time. type selects which dialog class
 * target is cast to and which protocol it supplies.
 */
package subscribe.ui

import android.app.Dialog
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.web.WebClientActivity
import login2.AliLoginDialog
import subscribe.dialog.RenewalNoticeDialog

/**
 * 协议点击监听器（通用版本）
 *
 * 功能：
 * 1. 扩展ColoredClickableSpan，为协议文本添加点击事件
 * 2. 根据类型处理不同来源的协议
 *
 * 支持的目标对象：
 * - RenewalNoticeDialog：开通提示对话框
 * - AliLoginDialog：登录对话框
 *
 * 协议类型（通过type参数区分）：
 * - 0：VIP服务协议（RenewalNoticeDialog使用）
 * - 其他：用户协议（AliLoginDialog使用）
 *
 * @param target 目标Dialog对象
 * @param type 协议类型标识
 */
class VipServiceOrUserProtocolClickListener(
    private val target: Dialog,
    private val type: Int
) : ColoredClickableSpan() {
    /**
     * 处理协议文本点击事件
     *
     * 根据协议类型和来源Dialog处理不同的协议链接：
     * - 协议类型0：VIP服务协议（来自RenewalNoticeDialog）
     * - 其他类型：用户协议（来自AliLoginDialog）
     *
     * @param widget 被点击的TextView
     */
    override fun onClick(widget: View) {
        // 0 requires target to be a RenewalNoticeDialog, and any other value requires an
        // AliLoginDialog. A mismatched pair throws ClassCastException on click.
        when (this.type) {
            0 -> {
                // VIP服务协议点击处理
                val renewalDialog = target as RenewalNoticeDialog
                // The title is always resolved, but a blank service URL means the click opens
                // nothing.
                val serviceUrl = renewalDialog.vipServiceName
                val title = renewalDialog.context.getString(R.string.string_protocol_vip_service)

                // 检查URL非空后启动WebClientActivity
                if (serviceUrl.isNotBlank()) {
                    WebClientActivity.launch(
                        renewalDialog.context,
                        serviceUrl,
                        title
                    )
                }
            }
            else -> {
                // 用户协议点击处理
                val aliDialog = target as AliLoginDialog

                // Unlike the service branch, the user protocol URL is passed on without a blank
                // check.
                WebClientActivity.launch(
                    aliDialog.context,
                    aliDialog.userProtocolUrl,
                    aliDialog.context.getString(R.string.str_user_protocol)
                )
            }
        }
    }
}

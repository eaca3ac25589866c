/*
 * Turns a click on protocol text into a WebClientActivity launch. The context, URL and title are
 * all read from target when the click happens, not when the span is built, so they reflect the
 * target's state at that moment.
 */
package subscribe.ui

import agreement.AgreementView
import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

/**
 * 登录协议点击监听器
 *
 * 功能：
 * 1. 扩展ColoredClickableSpan，为协议文本添加点击事件
 * 2. 支持不同类型的协议处理
 * 3. 根据上下文启动相应的WebClientActivity
 *
 * 支持的目标对象：
 * - ALiLoginActivity：登录Activity，显示用户协议
 * - AgreementView：协议视图，显示续费协议
 *
 * 协议类型（通过type参数区分）：
 * - 0：用户协议（仅ALiLoginActivity使用）
 * - 其他：续费协议（AgreementView使用）
 *
 * @param colorId 文本颜色
 * @param type 协议类型标识
 * @param target 目标对象，支持Any类型以兼容多种协议来源
 */
class LoginProtocolClickListener(
    colorId: Int,
    private val type: Int,
    private val target: Any
) : ColoredClickableSpan(colorId) {
    /**
     * 处理登录协议文本点击事件
     *
     * 根据协议类型和目标对象处理不同的协议链接：
     * - 类型0：用户协议（来自ALiLoginActivity）
     * - 其他类型：续费协议（来自AgreementView）
     *
     * @param widget 被点击的TextView
     */
    override fun onClick(widget: View) {
        // type decides the cast. 0 requires target to be an ALiLoginActivity, and any other value
        // requires an AgreementView. A mismatched pair throws ClassCastException on click.
        when (this.type) {
            0 -> {
                // 用户协议点击处理
                val activity = target as ALiLoginActivity

                WebClientActivity.launch(
                    activity,
                    activity.userProtocolUrl,
                    activity.getString(R.string.str_user_protocol)
                )
            }

            else -> {
                // 续费协议点击处理
                val agreementView = target as AgreementView

                WebClientActivity.launch(
                    agreementView.context,
                    agreementView.url,
                    agreementView.getString(R.string.string_protocol_renewal)
                )
            }
        }
    }
}

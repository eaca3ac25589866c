/*
 * Span that opens the privacy page in WebClientActivity, using the login activity's privacyUrl and
 * localised title. The colour only reaches the superclass and plays no part in the click.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.R
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity

/**
 * 登录页“隐私政策”链接的点击跳转：
 * 通过 [WebClientActivity.open] 打开 WebClient 页，传入隐私地址 +
 * 「隐私政策」标题；颜色取自 ColoredClickableSpan 构造注入。
 */
internal class PrivacyClickListener(
    private val activity: ALiLoginActivity,
    color: Int
) : subscribe.ui.ColoredClickableSpan(color) {

    override fun onClick(v: View) {
        WebClientActivity.open(
            activity,
            activity.privacyUrl,
            activity.getString(R.string.str_privacy_policy)
        )
    }
}

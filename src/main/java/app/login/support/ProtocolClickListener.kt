/*
 * On click, opens PhoneLoginWebClientActivity from the dialog's context with protocolUrl as "url"
 * and titleRef's current value as "title". The title is read at click time, so a value set after
 * construction is used. Any exception while building or launching is swallowed.
 */
package app.login.support

import android.os.Bundle
import android.view.View
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref
import subscribe.ui.ColoredClickableSpan as ProtocolSpan

/**
 * 协议文本点击监听器
 *
 * 点击后用协议链接和标题打开协议网页
 */
internal class ProtocolClickListener(
    i: Int,
    val dialog: ProtocolDialog,
    val titleRef: Ref.ObjectRef<String>
) : ProtocolSpan(i) {

    override fun onClick(v: View) {
        try {
            val title = titleRef.element
            val bundle = Bundle()
            bundle.putString("url", PhoneLoginHelper.mProtocolParams.protocolUrl)
            bundle.putString("title", title)
            PhoneLoginWebClientActivity.start(dialog
                .context,bundle)
        } catch (e: Exception) {
            // ignore
        }
    }
}

/*
 * Routes a coloured span's click to one of three screens, chosen by kind. The dialog constructor
 * fixes kind to 1 and uses the default span colour. The fragment constructor takes both the colour
 * and the kind. The stored listener is cast back by kind, so the object must match its kind: a
 * MultProductFragment for 0, a BindAccountDialog for 1, and a VipExitDetainmentDialog for any
 * other value. A mismatch throws ClassCastException when clicked.
 */
package subscribe.ui

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.dialog.BindAccountDialog
import com.base.subscribe.R
import com.base.subscribe.module.notice.MemberNoticeActivity
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog
import app.product.MultProductFragment

/**
 * ClickableSpan `onClick` 的统一路由：按 [kind] 分发到三种点击交互之一——
 * kind=0：[MultProductFragment] 的 VIP 服务协议（标题 = 当前 Context 的 string_protocol_vip_service）；
 * kind=1：[BindAccountDialog] 打开会员通知页；
 * kind=其它：[VipExitDetainmentDialog] 的 VIP 服务协议。
 * listener 按 kind 转回对应类型。
 */
internal class ClickRouter : ColoredClickableSpan {

    private val kind: Int
    private val listener: View.OnCreateContextMenuListener

    constructor(dialog: BindAccountDialog) : super() {
        kind = 1
        listener = dialog
    }

    constructor(fragment: Fragment, color: Int, kind: Int) : super(color) {
        this.kind = kind
        listener = fragment
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = listener as MultProductFragment
                // A fragment that is not attached has no context, so the click is silently
                // ignored.
                val context = fragment.getContext() ?: return
                WebLauncher.open(
                    context,
                    fragment.protocolUrl,
                    context.getString(R.string.string_protocol_vip_service)
                )
            }
            1 -> {
                val dialog = listener as BindAccountDialog
                // The dialog's context is non-null, so the member notice activity starts with no
                // guard.
                val context = dialog.context
                ContextCompat.startActivity(
                    context,
                    Intent(context, MemberNoticeActivity::class.java),
                    null
                )
            }
            else -> {
                val dialog = listener as VipExitDetainmentDialog
                // Same as kind 0: a detached dialog fragment drops the click.
                val context = dialog.getContext() ?: return
                WebLauncher.open(
                    context,
                    dialog.protocolUrl,
                    context.getString(R.string.string_protocol_vip_service)
                )
            }
        }
    }
}

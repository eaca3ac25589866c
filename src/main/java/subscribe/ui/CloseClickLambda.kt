/*
 * Dismisses the retention dialog first, then notifies clickClose only if a callback is set.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

/**
 * VIP 挽留弹窗关闭按钮点击。
 * dismiss 当前对话框并回调 [BaseSubDialog.SubDialogCallback.clickClose]。
 */
internal class CloseClickLambda(private val dialog: VipExitDetainmentDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        dialog.clickCallback?.clickClose()
    }
}

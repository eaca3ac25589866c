/*
 * Shows the fragment's loading dialog unless it is already showing, then calls ioScope on its
 * lifecycleScope with InitErrorHandler(fragment, 1).
 */
package subscribe.ui

import product.SingleProductFragment
import androidx.lifecycle.lifecycleScope

class DialogShowAction(private val fragment: SingleProductFragment) : Function0<Unit> {
    override fun invoke() {
        if (!fragment.loadingDialog.value.isShowing) {
            fragment.loadingDialog.value.show() // 显示加载对话框
        }
        ioScope(fragment.lifecycleScope, InitErrorHandler(fragment, 1))
    }
}

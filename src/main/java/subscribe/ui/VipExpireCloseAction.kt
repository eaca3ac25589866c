/*
 * Handles a close click by dismissing the VipExpireDialog first and then calling clickClose on its
 * callback, if one is set.
 */
package subscribe.ui

import android.view.View
import com.base.subscribe.module.product.dialog.VipExpireDialog

class VipExpireCloseAction(
    private val dialog: VipExpireDialog
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        arg as View
        dialog.dismiss()
        dialog.callback?.clickClose()
    }
}

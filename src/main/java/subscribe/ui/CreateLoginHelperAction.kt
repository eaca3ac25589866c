/*
 * Factory callback that makes a new LoadingDialog on the fragment's host activity on each call;
 * requireActivity throws if the fragment is detached.
 */
package subscribe.ui

import product.SingleProductFragment
import app.dialog.LoadingDialog

internal class CreateLoginHelperAction(
    private val fragment: SingleProductFragment
) : () -> LoadingDialog {

    override fun invoke(): LoadingDialog {
        fragment.requireActivity().let {
            return LoadingDialog(it)
        }
    }

}

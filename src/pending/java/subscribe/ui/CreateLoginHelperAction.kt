package subscribe.ui

import productpage.SingleProductFragment
import app.dialog.LoadingDialog

class CreateLoginHelperAction(
    private val fragment: SingleProductFragment
) : () -> LoadingDialog {

    /**
     * A new LoadingDialog is built on every call. requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): LoadingDialog {
        fragment.requireActivity().let {
            return LoadingDialog(it)
        }
    }

}

package translator.language

import androidx.fragment.app.Fragment
import app.dialog3.TextDialog
import app.weldemex.WeldeMexFragment

/**
 * The simultaneous page's permission dialog: confirm closes it and asks again, cancel closes it.
 */
class DialogDismissCallback(private val fragment: Fragment, private val host: WeldeMexFragment) : TextDialog.OnActionListener {
    override fun onConfirm() {
        host.dialog?.dismiss()
        host.launchPermissionFlow(fragment)
    }

    override fun onCancel() {
        host.dialog?.dismiss()
    }
}

package app.document.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.dialog3.TextDialog
import auth.AuthPermissions

/**
 * The "change permission" dialog of the document page: confirm opens the app's settings page,
 * cancel closes the dialog.
 */
class DocumentPermissionListener(private val fragment: Fragment, private val host: AuthPermissions) : TextDialog.OnActionListener {
    var dialog: TextDialog? = null

    override fun onConfirm() {
        host.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.packageName, null)))
    }

    override fun onCancel() {
        dialog?.dismiss()
    }
}

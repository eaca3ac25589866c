package app.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.dialog3.TextDialog
import app.translate.CameraFragment

/**
 * The camera permission dialog's actions: confirm opens the app's page in the system settings,
 * where the permission can be given; both close the dialog.
 */
class OpenSettingsListener(
    private val dialog: Fragment,
    private val fragment: CameraFragment,
    private val context: Context
) : TextDialog.OnActionListener {
    var textDialog: TextDialog? = null

    override fun onConfirm() {
        textDialog?.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        fragment.startActivity(intent)
    }

    override fun onCancel() {
        textDialog?.dismiss()
    }
}

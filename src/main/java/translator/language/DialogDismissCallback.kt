package translator.language

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialog3.TextDialog
import app.weldemex.WeldeMexFragment
import login3.DbUtils

/**
 * The simultaneous page's permission dialog: confirm closes it and, for a refused microphone,
 * opens the app's page in the system settings, else asks for storage again; cancel closes it and
 * the decision dialog ([fragment]) behind it.
 */
class DialogDismissCallback(private val fragment: Fragment, private val host: WeldeMexFragment) : TextDialog.OnActionListener {
    override fun onConfirm() {
        host.dialog?.dismiss()
        val context = host.context ?: return
        if (DbUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            host.launchPermissionFlow(fragment)
        } else {
            (fragment as? DialogFragment)?.dismiss()
            host.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        }
    }

    override fun onCancel() {
        host.dialog?.dismiss()
        (fragment as? DialogFragment)?.dismiss()
    }
}

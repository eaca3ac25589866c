package app.screen

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.util.Clicks
import com.evtalix.translator.R

/**
 * Asks for the permission to show the ball over other apps; "go to settings" opens the system's
 * page for this app.
 */
class OverlayPermissionDialog(private val activity: ScreenTranslateActivity) : Dialog(activity, R.style.Loading) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_overlay_permission)
        Clicks.bind(findViewById<View>(R.id.overlay_cancel)!!) { dismiss() }
        Clicks.bind(findViewById<View>(R.id.overlay_settings)!!) {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            )
            dismiss()
        }
        refresh()
    }

    /** Names the app in the message; once the permission is given the dialog closes. */
    fun refresh() {
        val message = findViewById<TextView>(R.id.overlay_message) ?: return
        if (activity.hasOverlayPermission()) {
            dismiss()
            return
        }
        message.text = activity.getString(R.string.overlay_permission_message, activity.applicationInfo.loadLabel(activity.packageManager))
    }
}

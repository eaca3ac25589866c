package androidx.camera.core

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.dialog3.PermissionDecisionDialog
import app.weldemex.WeldeMexFragment
import permission.PermissionResultListener

/**
 * Two callbacks of the app under one name. As an insets listener ([target] a page, [extra] its
 * root view) it pads the root below the status bar. As a permission result ([target] the
 * simultaneous page, [extra] the asking fragment) it starts the recogniser once storage access is
 * granted, or explains the refusal.
 */
class InsetsAndStorageCallback(private val target: Any, private val extra: Any) : OnApplyWindowInsetsListener, PermissionResultListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val root = extra as View
        root.setPadding(root.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, root.paddingRight, root.paddingBottom)
        return insets
    }

    override fun onResult(allGranted: Boolean, data: ArrayList<String>?, failData: ArrayList<String>?) {
        val host = target as WeldeMexFragment
        val fragment = extra as Fragment
        if (allGranted) {
            if (fragment is PermissionDecisionDialog) fragment.dismiss()
            host.activity?.let { host.asrController.init(it) }
        } else {
            host.showPermissionDialog(fragment, "WRITE_EXTERNAL_STORAGE")
        }
    }
}

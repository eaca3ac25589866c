/*
 * Adapts two unrelated callbacks, a permission result and a window-insets listener, onto one
 * object whose target and owner are cast to whatever each callback needs. Permission results treat
 * target as a Fragment and owner as AuthPermissions. A grant closes a decision dialog and reports
 * success, while a denied storage-write permission opens an explanatory dialog. Inset handling
 * uses mode to choose between sizing the status bar spacer and passing the call to
 * PlVerifyInputFrag.applyInsets.
 */
package translator.language

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.dialog3.PermissionDecisionDialog
import app.dialog3.TextDialog
import app.document.ui.DocumentPermissionListener
import app.login.support.LoginInsetsHelper
import app.permission.PermissionResultListener
import app.weldemex.WeldeMexFragment
import app.util.AppContextHolder
import app.util.DimenUtils
import auth.AuthPermissions
import com.evtalix.translator.R
import com.jywell.phonelogin.page.fragment.PlVerifyInputFrag

class CallbackWrapper(
    val target: Any,
    val owner: Any,
    val mode: Int
) : PermissionResultListener,
    OnApplyWindowInsetsListener {
    override fun onPermissionResult(
        granted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        // Both casts throw ClassCastException if the wrapper was built with other types.
        val fragment = target as Fragment
        val handler = owner as AuthPermissions
        if (granted) {
            if (fragment is PermissionDecisionDialog) {
                fragment.dismiss()
            }
            handler.onAllGranted()
        } else {
            // A TextDialog opens for each denied entry equal to WRITE_EXTERNAL_STORAGE; other
            // denied permissions get no dialog here.
            for (permission in deniedList) {
                if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, permission)) {
                    val dialog = TextDialog(handler)
                    dialog.listener = DocumentPermissionListener(fragment, handler)
                    dialog.show()
                    dialog.setMessage(AppContextHolder.getString(R.string.simul_text_dialog_message_change_permission))
                    dialog.setTitle(AppContextHolder.getString(R.string.dialog_title_change_permission))
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // mode 0 serves the simultaneous translation screen, any other value the phone login screen
        return when (mode) {
            // Here target must be the status bar spacer View and owner a WeldeMexFragment.
            0 -> {
                val statusBarSpace = target as View
                val fragment = owner as WeldeMexFragment
                val params = statusBarSpace.layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                // A null context means the fragment is not attached, so the padding is skipped but
                // the spacer height is still set.
                if (fragment.context != null) {
                    // For a screenHeight of 2000 and dp(28f) returning 84, the bottom padding is
                    // 1120 + 84 = 1204.
                    val bottomPadding = DimenUtils.screenHeight.toFloat() * 0.56f + DimenUtils.dp(28f)
                    // With a 72 px top inset and dp(44f) returning 132, the top padding is 204.
                    val sheetTop = params.height + DimenUtils.dp(44f)
                    val binding = fragment.binding
                    val statusBarSlot = binding?.statusBarSpacer
                    statusBarSlot?.setPadding(0, sheetTop.toInt(), 0, bottomPadding.toInt())
                }
                // Reassigning layoutParams makes the view request a layout pass for the new
                // height.
                statusBarSpace.layoutParams = params
                insets
            }
            else -> {
                val fragment = target as PlVerifyInputFrag
                val insetsHelper = owner as LoginInsetsHelper
                PlVerifyInputFrag.applyInsets(fragment, insetsHelper, view, insets)
            }
        }
    }
}

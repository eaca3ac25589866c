package app.listeners

import android.view.View
import app.renewal.dialog.CancelRenewalDialog
import app.db.DbUtils
import app.dialog3.ConfirmDialog
import app.dialog3.ConfirmDialog2
import app.login.LoginConfirmListener
import app.inbox.LoginHandler
import app.popup.PopupWindowBase
import app.profile.HelpActivity
import app.profile.MineActivity
import app.renewal.RenewalFragment
import app.renewaldialog.RenewalDialog
import app.util.PlatformUtils
import auth.UploadFragment
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag
import data.AppSettings

/**
 * Dispatches a click by action code. Each code expects a specific owner type, and a mismatched
 * owner fails the cast with ClassCastException.
 */
class SwitchClickListener(
    private val owner: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Closes the screen that hosts RenewalFragment.
            0 -> {
                val activity = owner as RenewalFragment
                activity.finish()
            }
            1 -> {
                val dialog = owner as ConfirmDialog
                dialog.dismiss()
            }
            // Steps back inside the dialog while it can. Otherwise it closes the hosting activity,
            // and does nothing if the dialog is detached.
            2 -> {
                val dialog = owner as RenewalDialog
                if (dialog.canGoBack) {
                    dialog.goBack()
                } else {
                    dialog.activity?.finish()
                }
            }
            3 -> {
                val dialog = owner as CancelRenewalDialog
                dialog.dismiss()
            }
            4 -> {
                PlNoSmsFrag.c(owner as PlNoSmsFrag, view)
            }
            5 -> {
                val window = owner as PopupWindowBase
                window.dismiss()
            }
            // Does nothing if the fragment has no activity.
            6 -> {
                val fragment = owner as UploadFragment
                fragment.activity?.finish()
            }
            // Logged-in users get a confirmation dialog. Otherwise login starts on the current
            // platform, and setup runs before startLogin.
            7 -> {
                val activity = owner as MineActivity
                if (AppSettings.isLoggedIn()) {
                    val dialog = ConfirmDialog2(activity)
                    dialog.listener = LoginConfirmListener(activity)
                    dialog.show()
                } else {
                    DbUtils.setup(PlatformUtils.current())
                    DbUtils.startLogin(activity, LoginHandler(activity))
                }
            }
            else -> {
                val activity = owner as HelpActivity
                activity.handleAction(2)
            }
        }
    }
}

/*
 * One click listener shared by several screens. The action number picks a branch, and owner is
 * cast to the type that branch expects, so a mismatched pair throws ClassCastException when
 * clicked. Most branches close something, either by finishing the host activity or by dismissing a
 * dialog or popup. The others step back in the renewal dialog, hand the click to PlNoSmsFrag, run
 * logout or login on the profile screen, or switch the help screen's type.
 */
package app.listeners

import android.view.View
import app.renewal.dialog.CancelRenewalDialog
import app.dialog3.ConfirmDialog
import app.dialog3.LogoutConfirmDialog
import app.login.LoginConfirmListener
import app.inbox.LoginHandler
import app.popup.PopupWindowBase
import app.profile.HelpActivity
import app.profile.MineActivity
import app.renewal.fragment.RenewalFragment
import app.renewaldialog.RenewalDialog
import auth.UploadFragment
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag
import data.AppSettings
import login3.DbUtils

class SwitchClickListener(
    private val owner: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = owner as RenewalFragment
                // The activity is null once the fragment is detached, and the click then does
                // nothing.
                fragment.activity?.finish()
            }
            1 -> {
                val dialog = owner as ConfirmDialog
                dialog.dismiss()
            }
            2 -> {
                val dialog = owner as RenewalDialog
                // The dialog steps back while canGoBack is true; otherwise its host activity is
                // finished.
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
                // The clicked view is passed along with the fragment.
                PlNoSmsFrag.c(owner as PlNoSmsFrag, view)
            }
            5 -> {
                val window = owner as PopupWindowBase
                window.dismiss()
            }
            6 -> {
                val fragment = owner as UploadFragment
                fragment.activity?.finish()
            }
            // Logged-in users get a confirmation dialog. Otherwise the login starts, with
            // LoginHandler receiving its result.
            7 -> {
                val activity = owner as MineActivity
                if (AppSettings.isLoggedIn()) {
                    val dialog = LogoutConfirmDialog(activity)
                    dialog.onConfirm = LoginConfirmListener(activity)
                    dialog.show()
                } else {
                    DbUtils.login(activity, LoginHandler(activity))
                }
            }
            else -> {
                // Every action outside 0 to 7 lands here, so any such action must be paired with a
                // HelpActivity owner.
                val activity = owner as HelpActivity
                activity.toggleType(2)
            }
        }
    }
}

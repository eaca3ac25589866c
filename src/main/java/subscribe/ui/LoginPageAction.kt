/*
 * With type 0 it handles a View click on a NetErrorDialog target: it runs the retry hook, if one
 * is set, and then dismisses the dialog. Any other type takes a Throwable from a failed one-key
 * login. It then reports a net_err detail, logs the message, opens PlNoteLoginActivity from the
 * target Activity and quits the auth login page.
 */
package subscribe.ui

import android.app.Activity
import android.view.View
import app.dialog.NetErrorDialog
import app.login.support.AppLogger
import onekey.AuthState
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.page.PlNoteLoginActivity

class LoginPageAction(
    private val target: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                arg as View
                val dialog = target as NetErrorDialog
                dialog.onRetry?.invoke()
                dialog.dismiss()
            }

            else -> {
                val it = arg as Throwable
                PhoneLoginHelper.mPlCallback?.onDetail(
                    "one_key_login",
                    "-1",
                    "-1",
                    "net_err"
                )
                AppLogger.log("失败 = ${it.message} ")
                val activity = target as Activity
                PlNoteLoginActivity.start(activity, 4)
                AuthState.authHelper?.quitLoginPage()
            }
        }
    }
}

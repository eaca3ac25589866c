/*
 * Receives the login outcome from the payment SDK for the Ali login page. Start and success are
 * logged; success passes the user to UserManager.updateUserInfo with a LoginResultAction for the
 * activity and 0, and errors are logged and shown as a toast.
 */
package login2

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.LoginListener
import com.tools.pay.entity.User
import subscribe.ui.DebugLog
import subscribe.ui.LoginResultAction

class AliLoginCallback(val activity: ALiLoginActivity) : LoginListener {

    override fun onStart() {
        DebugLog.log("ALiLoginActivity", "login pay sdk onStart")
    }

    override fun onSuccess(user: User) {
        DebugLog.log("ALiLoginActivity", "login success")
        UserManager.updateUserInfo(user, LoginResultAction(activity, 0))
    }

    override fun onError(code: Int, messageInfo: String, message: String) {
        DebugLog.log(
            "ALiLoginActivity",
            "login failed code = $code, messageInfo = $messageInfo, message = $message"
        )
        // Only code 300 together with message info H3017 shows the bind-failure text; every other
        // error shows the generic login-failure text.
        if (code == 300 && messageInfo == "H3017") {
            Toast.makeText(activity, R.string.str_bind_fail, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, R.string.str_login_fail, Toast.LENGTH_SHORT).show()
        }
    }
}

package login

import android.util.Log
import callback.LoginCallback

/** Base of the login result handlers; an error is logged before the subclass shows it. */
abstract class LoginBase : LoginCallback {
    override fun onLoginError(type: String, code: String, reason: String, msg: String) {
        Log.w("Login", "$type failed: $code $reason $msg")
    }
}

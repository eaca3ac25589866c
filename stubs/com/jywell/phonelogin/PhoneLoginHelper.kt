// Stand-in for the phone-login SDK's entry point (com.jywell.phonelogin, a vendor SDK that no
// registry serves): one-key login hands back what a test chose (answerNextLogin), or an error.
package com.jywell.phonelogin

import android.app.Activity
import android.os.Handler
import android.os.Looper
import callback.LoginCallback

object PhoneLoginHelper {
    private var callback: LoginCallback? = null
    private var nextVerified: Boolean? = null

    /** Whether the SDK's login page is open. */
    var isLoginPageShown = false
        private set

    /** Test only: the next one-key login succeeds (true) or fails (false). */
    fun answerNextLogin(verified: Boolean) {
        nextVerified = verified
    }

    fun setLoginCallBack(loginCallback: LoginCallback?) {
        callback = loginCallback
    }

    /** Opens the one-key login page; without a chosen answer the carrier refuses (no SIM here). */
    fun startOneKeyLogin(activity: Activity) {
        isLoginPageShown = true
        val answer = nextVerified
        nextVerified = null
        Handler(Looper.getMainLooper()).post {
            val cb = callback ?: return@post
            if (answer == true) cb.onLoginVerified("one_key_login")
            else cb.onLoginError("one_key_login", "-1", "no_sim", "one-key login is not available")
        }
    }

    fun closeLoginPage() {
        isLoginPageShown = false
    }

    /** Which of the login page's bottom buttons show (first of each pair: shown). */
    var bottomButtons: List<Pair<Boolean, Boolean>> = emptyList()
        private set

    fun setBottomBtnShow(first: Pair<Boolean, Boolean>, second: Pair<Boolean, Boolean>?, third: Pair<Boolean, Boolean>?, fourth: Pair<Boolean, Boolean>) {
        bottomButtons = listOfNotNull(first, second, third, fourth)
    }
}

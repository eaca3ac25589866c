// Stand-in for the phone-login SDK's SMS login page (com.jywell.phonelogin, not served): opened
// with its mode, with a Huawei login button on Huawei devices; a test plays the server's answer to the SMS login (answerError).
package com.jywell.phonelogin.page

import android.app.Activity
import android.content.Intent
import com.jywell.phonelogin.PhoneLoginHelper

class PlNoteLoginActivity : Activity() {
    /** The server refused the SMS login with [code] and [reason] ("401"/"H4002", "-1"/"net_err", …). */
    fun answerError(code: String, reason: String) {
        PhoneLoginHelper.onSmsLoginError(code, reason, "sms login failed")
        finish()
    }

    /** The page's Huawei button (the SDK offers it on Huawei devices only). */
    fun chooseHuawei() = PhoneLoginHelper.chooseHuawei(this)

    companion object {
        @JvmStatic
        fun start(activity: Activity, mode: Int) {
            activity.startActivity(Intent(activity, PlNoteLoginActivity::class.java).putExtra("mode", mode))
        }
    }
}

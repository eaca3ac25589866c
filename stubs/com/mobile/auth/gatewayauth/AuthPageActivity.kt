// Stand-in for the carrier number-authentication SDK's auth page (com.mobile.auth, not served):
// shows the masked number; once open, the SDK asks the carrier for the token (helper.AuthHelper).
package com.mobile.auth.gatewayauth

import android.app.Activity
import android.os.Bundle
import com.jywell.phonelogin.PhoneLoginHelper

class AuthPageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhoneLoginHelper.onAuthPageShown(this)
    }

    override fun finish() {
        super.finish()
        PhoneLoginHelper.onAuthPageClosed(this)
    }
}

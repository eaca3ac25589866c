/*
 * No-argument callback whose result depends on kind. Kind 0 checks the agreement box on the Alipay
 * login activity, logs the call and starts the Alipay login with a callback bound to that
 * activity, then returns Unit. Any other kind inflates the phone login web binding with the web
 * activity's inflater, with no parent and without attaching it, and returns the binding.
 */
package subscribe.ui

import android.app.Activity

import app.login.support.PhoneLoginWebBinding
import com.base.subscribe.module.login.ALiLoginActivity
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity
import com.tools.pay.PaySdk
import kotlin.jvm.internal.Lambda
import login2.AliLoginCallback

class LoginInflateLambda(
    private val activity: Activity,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val loginActivity = activity as ALiLoginActivity
                loginActivity.binding.cbAgreement.isChecked = true
                DebugLog.log("ALiLoginActivity", "call login method")
                PaySdk.loginAlipay(loginActivity, AliLoginCallback(loginActivity))
                return Unit
            }
            else -> {
                val webActivity = activity as PhoneLoginWebClientActivity
                val inflater = webActivity.layoutInflater
                val parent = null
                val attachToRoot = false
                return PhoneLoginWebBinding.inflate(inflater, parent, attachToRoot)
            }
        }
    }
}

/*
 * Handles the result of the gateway environment check: a failure is only logged, while a success
 * stores the token on PhoneLoginHelper and then notifies it.
 */
package app.login2

import app.login.support.AppLogger
import com.mobile.auth.gatewayauth.TokenResultListener
import helper.AuthHelper
import com.jywell.phonelogin.PhoneLoginHelper
import provider.Provider
import provider.ProviderScope

object PhoneAuthListener : TokenResultListener , Provider {
    override fun onTokenFailed(s: String) {
        AppLogger.logInfo("PhoneLoginHelper", "初始化时检查环境失败 checkEnvAvailable false：$s")
    }

    override fun onTokenSuccess(s: String) {
        // The token is stored first, so it is already in place when onEnvAvailable(false) is
        // called below.
        PhoneLoginHelper.token = s
        AppLogger.logDefault("初始化时检查环境成功 checkEnvAvailable true：$s")
        PhoneLoginHelper.onEnvAvailable(false)
    }

    override fun createHelper(scope: ProviderScope): Any {
        // Returns a new AuthHelper on every call and does not use the scope.
        return AuthHelper()
    }
}

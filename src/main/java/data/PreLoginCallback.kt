package data

import app.login.support.AppLogger
import com.mobile.auth.gatewayauth.TokenResultListener

/** The result of preloading the one-key auth page: only logged, the login itself asks again. */
class PreLoginCallback : TokenResultListener {
    override fun onTokenSuccess(s: String) = AppLogger.logInfo("PhoneLoginHelper", "预加载授权页成功：$s")

    override fun onTokenFailed(s: String) = AppLogger.logInfo("PhoneLoginHelper", "预加载授权页失败：$s")
}

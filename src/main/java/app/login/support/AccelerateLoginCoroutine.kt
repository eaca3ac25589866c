package app.login.support

import data.PreLoginCallback
import onekey.AuthState

class AccelerateLoginCoroutine {
    fun accelerateLogin() {
        // Throws NullPointerException if authHelper has not been set.
        // 预加载授权页，超时 5000 毫秒
        AuthState.authHelper!!.accelerateLoginPage(5000, PreLoginCallback())
    }
}

// Stand-in for the phone-login SDK's entry point (com.jywell.phonelogin, a vendor SDK that no
// registry serves). One-key login: it checks the carrier environment (helper.AuthHelper, with the
// app's PhoneAuthListener), preloads and opens the carrier's auth page, whose token the app's
// LoginTokenListener sends to the server through this SDK's Retrofit; the server's answer decides
// onLoginVerified. A failed environment opens the SMS login page (PlNoteLoginActivity). On Huawei
// devices the SMS page also offers Huawei login (PlNoteLoginActivity.chooseHuawei).
package com.jywell.phonelogin

import android.app.Activity
import android.app.Application
import android.os.Build
import app.login.LoginTokenListener
import app.login.support.AccelerateLoginCoroutine
import app.login2.PhoneAuthListener
import app.network.core.RetrofitClient
import app.util.AppContextHolder
import callback.LoginCallback
import com.jywell.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import helper.AuthHelper
import okhttp3.OkHttpClient
import onekey.AuthState
import org.json.JSONObject
import provider.ProviderScope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PhoneLoginHelper {
    private var callback: LoginCallback? = null
    private var host: Activity? = null

    /** The login page's outcome is still to be told to the callback. */
    private var pending = false

    @Volatile
    private var verified = false

    /** Whether the SDK's login page is open. */
    var isLoginPageShown = false
        private set

    var isLogPrint = false

    /** Whether the privacy checkbox of the one-key login page is checked. */
    var oneKeyPrivacyState = false

    /** The environment check's answer. */
    var token: String? = null

    val application: Application
        get() = AppContextHolder.getContext().applicationContext as Application

    /** The SDK's result hooks: an error with its details, a result before the page, an event, the page shown. */
    interface PlCallback {
        fun onDetail(type: String, code: String, reason: String, msg: String)
        fun onResult(code: String, msg: String)
        fun onEvent(type: String)
        fun onDismiss()
    }

    val mPlCallback: PlCallback? = object : PlCallback {
        override fun onDetail(type: String, code: String, reason: String, msg: String) {
            pending = false
            callback?.onLoginError(type, code, reason, msg)
        }

        override fun onResult(code: String, msg: String) = onDetail("one_key_login", code, code, msg)

        override fun onEvent(type: String) {}

        override fun onDismiss() {}
    }

    /** The SDK's client of the login server (the app's server); it notes whether the server took the token. */
    val mRetrofit: Retrofit?
        get() = Retrofit.Builder()
            .baseUrl(RetrofitClient.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                if (chain.request().url().encodedPath().endsWith("one_key_login")) {
                    verified = response.isSuccessful && JSONObject(response.peekBody(65536).string()).optInt("code") == 200
                }
                response
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun setLoginCallBack(loginCallback: LoginCallback?) {
        callback = loginCallback
    }

    private fun helper(): AuthHelper = AuthState.authHelper
        ?: (PhoneAuthListener.createHelper(ProviderScope()) as AuthHelper).also { AuthState.authHelper = it }

    /** Checks the carrier environment; a working one goes on to the auth page, else the SMS login page. */
    fun startOneKeyLogin(activity: Activity) {
        host = activity
        verified = false
        helper().setAuthListener(object : TokenResultListener {
            override fun onTokenSuccess(s: String) = PhoneAuthListener.onTokenSuccess(s)

            override fun onTokenFailed(s: String) {
                PhoneAuthListener.onTokenFailed(s)
                PlNoteLoginActivity.start(activity, 4)
            }
        })
        helper().checkEnvAvailable()
    }

    /** The environment works: preload and open the auth page. */
    fun onEnvAvailable(preloadOnly: Boolean) {
        AccelerateLoginCoroutine().accelerateLogin()
        if (preloadOnly) return
        val activity = host ?: return
        isLoginPageShown = true
        helper().getLoginToken(activity, 5000)
    }

    /** The auth page is open: its token goes to the app's token listener. */
    fun onAuthPageShown(page: Activity) {
        pending = true
        helper().setAuthListener(LoginTokenListener(page))
        helper().pageShown(page)
    }

    /** The auth page closed: after the server took the token the login is verified; left without an outcome it was cancelled. */
    fun onAuthPageClosed(page: Activity) {
        isLoginPageShown = false
        val wasPending = pending
        pending = false
        when {
            verified -> callback?.onLoginVerified("one_key_login")
            wasPending -> callback?.onLoginError("one_key_login", "700000", "700000", "cancelled")
        }
        verified = false
    }

    /** The login page's Huawei button, offered on Huawei devices only. */
    fun chooseHuawei(page: Activity) {
        if (!Build.MANUFACTURER.lowercase().contains("huawei")) return
        pending = false
        smsPage = page
        callback?.loginWithHuawei("huawei")
    }

    /** The SMS login page reports a failed login with the server's code and reason. */
    fun onSmsLoginError(code: String, reason: String, msg: String) {
        callback?.onLoginError("sms_login", code, reason, msg)
    }

    /** The SMS login page that went on to the Huawei login, until the app closes the login pages. */
    private var smsPage: Activity? = null

    /** Closes the login pages the SDK opened: the carrier's auth page and the SMS page. */
    fun closeLoginPage() {
        isLoginPageShown = false
        AuthState.authHelper?.quitLoginPage()
        smsPage?.finish()
        smsPage = null
    }

    /** Which of the login page's bottom buttons show (first of each pair: shown). */
    var bottomButtons: List<Pair<Boolean, Boolean>> = emptyList()
        private set

    fun setBottomBtnShow(first: Pair<Boolean, Boolean>, second: Pair<Boolean, Boolean>?, third: Pair<Boolean, Boolean>?, fourth: Pair<Boolean, Boolean>) {
        bottomButtons = listOfNotNull(first, second, third, fourth)
    }

    /** The agreement that the login page links to (ProtocolClickListener opens its url). */
    class ProtocolParams(var protocolUrl: String? = null)

    val mProtocolParams = ProtocolParams()
}

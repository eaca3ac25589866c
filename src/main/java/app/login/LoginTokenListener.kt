/*
 * Serves three separate roles depending on what data holds. As a List it applies trim-path
 * contents to a Path, and as a map it groups cursor rows by id. As an Activity it handles one-key
 * login token callbacks. For tokens, onTokenSuccess marks the auth page as started on code 600001;
 * on code 600000 it stores the token and sends it through OneKeyLoginApi on a coroutine, finishing
 * the Activity when the call succeeds. onTokenFailed reports to PhoneLoginHelper.mPlCallback,
 * opens PlNoteLoginActivity for codes other than 700000, then resets AuthState and detaches the
 * listener.
 */
package app.login

import android.app.Activity
import android.database.Cursor
import android.graphics.Path
import app.login.support.AppLogger
import com.airbnb.lottie.animation.content.TrimPathContent
import com.airbnb.lottie.utils.Utils
import com.jywell.phonelogin.PhoneLoginHelper
import com.jywell.phonelogin.data.OneKeyLoginRequestBean
import com.jywell.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import data.CoroutineHelper
import eventstore.EventStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onekey.AuthState
import request.RequestHolder
import service.OneKeyLoginApi
import java.util.HashSet

class LoginTokenListener(
    val data: Any,  // 依所调用的方法，分别作为列表、元数据映射或 Activity 使用
) : EventStore.CursorFunction, TokenResultListener {
    constructor() : this(mutableListOf<Any>())  // 默认使用空列表
    fun transformPath(path: Path) {
        // A ClassCastException is thrown if data is not a List; null entries pass the cast below
        // and are skipped.
        val list = data as List<*>
        var i = list.size
        // Walks from last to first: with three items i takes 2, 1, 0, so later contents are
        // applied to the path first.
        while (--i >= 0) {
            val item = list[i] as TrimPathContent?
            if (item != null && !item.isHidden) {
                Utils.applyTrimPathIfNeeded(
                    path,
                    item.start.value / 100f,
                    item.end.value / 100f,
                    item.offset.value / 360f
                )
            }
        }
    }

    override fun apply(input: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = data as MutableMap<Long, MutableSet<Any>>
        val cursor = input as Cursor
        // 按第 0 列的 id 分组收集第 1、2 列组成的元数据
        while (cursor.moveToNext()) {
            val key = cursor.getLong(0)
            // The set is created the first time an id appears, and later rows with that id add to
            // the same set.
            val set = map.getOrPut(key) { HashSet() }
            set.add(EventStore.EventMetadata(cursor.getString(1), cursor.getString(2)))
        }
        // The result lives in the mutated map held by data, not in the return value.
        return null
    }

    override fun onTokenFailed(tokenJson: String) {
        AppLogger.logWithThread("PhoneLoginHelper", "onTokenFailed：" + tokenJson)
        AuthState.authHelper?.hideLoginLoading()
        // 非 700000 的失败先回调，再打开 PlNoteLoginActivity
        try {
            val tokenRet = TokenRet.fromJson(tokenJson)
            // If fromJson yields null, the code is null and this branch runs, reporting "-2" with
            // an empty message.
            if ("700000" != tokenRet?.code) {
                if (AuthState.authPageStarted) {
                    PhoneLoginHelper.mPlCallback?.onDetail(
                        "one_key_login",
                        tokenRet?.code ?: "-2",tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    PhoneLoginHelper.mPlCallback?.onResult(
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                }
                PlNoteLoginActivity.start(data as Activity, 4)
            } else {
                PhoneLoginHelper.mPlCallback?.onEvent("one_key_login")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logWithThread("PhoneLoginHelper", "onTokenFailed catch Exception：" + e.message)
            PlNoteLoginActivity.start(data as Activity, 4)
        }
        // Runs after either branch or the catch, so authPageStarted is cleared and the listener
        // detached on every failure that gets this far.
        AuthState.authPageStarted =false
        AuthState.authHelper?.quitLoginPage()
        AuthState.authHelper?.setAuthListener(null)
    }

    override fun onTokenSuccess(tokenJson: String) {
        try {
            val tokenRet = TokenRet.fromJson(tokenJson)
            AppLogger.logInfo("PhoneLoginHelper", "tokenRet ${tokenRet.msg} ${tokenRet.code} ${tokenRet.token}")
            if ("600001" == tokenRet.code) {
                PhoneLoginHelper.mPlCallback?.onDismiss()
                AppLogger.logDefault("唤起授权页成功：$tokenJson")
                AuthState.authPageStarted =true
            }
            if ("600000" == tokenRet.code) {
                AppLogger.logDefault("获取token成功：$tokenJson")
                AuthState.token = tokenRet.token
                val bean = OneKeyLoginRequestBean()
                bean.accessToken = AuthState.token
                val retrofit = PhoneLoginHelper.mRetrofit
                val apiService = retrofit?.create(OneKeyLoginApi::class.java)
                // If mRetrofit is null, no request is sent, yet the token is still logged and the
                // listener detached.
                if (apiService != null) {
                    val activity = data as Activity
                    val request = RequestHolder()
                    // block runs on the default scope and onSuccess switches to Main to finish the
                    // Activity. Any exception thrown reaches onError through the handler, which
                    // opens PlNoteLoginActivity.
                    request.block = { apiService.oneKeyLogin(bean) }
                    request.onSuccess = { activity.finish() }
                    request.onError = { PlNoteLoginActivity.start(activity, 4) }
                    CoroutineHelper.newDefaultScope().launch(
                        CoroutineExceptionHandler { _, e -> request.onError?.invoke(e) }
                    ) {
                        val result = request.block?.invoke()
                        withContext(Dispatchers.Main) {
                            request.onSuccess?.invoke(result)
                        }
                    }
                }
                AppLogger.logInfo("PhoneLoginHelper", "token = " + AuthState.token)
                AuthState.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            AppLogger.logWithThread("PhoneLoginHelper", "onTokenSuccess catch Exception " + e.message)
            e.printStackTrace()
            // Parse or cast errors fall back to opening PlNoteLoginActivity with the same argument
            // 4 used by the other error paths.
            PlNoteLoginActivity.start(data as Activity, 4)
        }
    }
}

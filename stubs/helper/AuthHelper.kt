// Stand-in for the carrier number-authentication SDK's auth helper (com.mobile.auth, not served;
// the app reaches it as helper.AuthHelper): environment check, auth page and token. It answers
// what a test chose: a token (answerNextToken) or a failure code (answerNextFailure); without a
// choice there is no SIM here and the environment check fails.
package helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject

class AuthHelper {
    private var listener: TokenResultListener? = null
    private val main = Handler(Looper.getMainLooper())

    /** Whether the auth page was preloaded, and whether it is open. */
    var preloaded = false
        private set
    var page: Activity? = null
        private set

    fun setAuthListener(l: TokenResultListener?) {
        listener = l
    }

    /** Asks whether one-key login can work here (a SIM whose carrier answers). */
    fun checkEnvAvailable() {
        val l = listener ?: return
        main.post {
            if (next != null) l.onTokenSuccess(json("600024", "environment ok", null))
            else l.onTokenFailed(json("600008", "no SIM card", null))
        }
    }

    fun accelerateLoginPage(timeout: Int, l: TokenResultListener) {
        preloaded = next != null
        main.post { if (preloaded) l.onTokenSuccess(json("600000", "preloaded", null)) else l.onTokenFailed(json("600008", "no SIM card", null)) }
    }

    /** Opens the auth page; once it is open the token (or the chosen failure) goes to the listener. */
    fun getLoginToken(context: Context, timeout: Int) {
        context.startActivity(Intent(context, AuthPageActivity::class.java))
    }

    internal fun pageShown(activity: Activity) {
        page = activity
        val answer = next
        next = null
        val l = listener ?: return
        l.onTokenSuccess(json("600001", "auth page shown", null))
        when {
            answer == null -> l.onTokenFailed(json("600008", "no SIM card", null))
            answer.first != null -> l.onTokenSuccess(json("600000", "ok", answer.first))
            else -> l.onTokenFailed(json(answer.second, "failed", null))
        }
    }

    fun hideLoginLoading() {}

    fun quitLoginPage() {
        page?.let { if (!it.isFinishing) it.finish() }
        page = null
    }

    private fun json(code: String?, msg: String, token: String?) =
        JSONObject().put("code", code).put("msg", msg).apply { if (token != null) put("token", token) }.toString()

    companion object {
        /** (token, failure code): what the carrier answers next. */
        private var next: Pair<String?, String?>? = null

        /** Test only: the carrier hands out [token]. */
        fun answerNextToken(token: String) {
            next = token to null
        }

        /** Test only: the carrier's environment works but the token fails with [code] ("700000": the user cancelled). */
        fun answerNextFailure(code: String) {
            next = null to code
        }

        fun reset() {
            next = null
        }
    }
}

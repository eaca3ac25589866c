// Stand-in for the pay/account SDK's entry point (com.tools.pay, a vendor SDK that no registry
// serves), with its account server inside. The SKU list, the user and the purchase records are
// data that the start or a test gives. Billing answers unpaid: a purchase is cancelled, unless a
// test's own call (answerNextPayPaid) has said that the next one is paid. Logins hand back the
// user that a test chose (answerNextLogin), or fail. Without a network every call fails as the
// real SDK's would.
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.tools.pay.entity.ApiResult
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object PaySdk {
    const val CODE_CANCEL = -2
    const val CODE_NETWORK = -1
    private const val DAY = 24 * 60 * 60 * 1000L

    private val main = Handler(Looper.getMainLooper())
    var application: Application? = null
        private set
    var config: PayConfig? = null
        private set
    internal var honorConfig: Triple<String, String, Any?>? = null
    internal var honorSandbox = false

    /** The SKUs the server offers. */
    val skus: MutableList<Sku> = CopyOnWriteArrayList()

    /** The purchase records the server keeps for this account. */
    val records: MutableList<SubscribeRecord> = CopyOnWriteArrayList()

    /** The account as the server has it: a visitor until someone logs in. */
    @Volatile
    var user: User = visitor()
        private set

    @Volatile
    var subscribeInfo: SubscribeInfo? = null
        private set

    var appName: String = "Translator"

    private var nextPayPaid = false
    private var nextLogin: User? = null

    fun init(app: Application, config: PayConfig) {
        application = app
        this.config = config
    }

    /** Test only: the next purchase is paid. */
    fun answerNextPayPaid() {
        nextPayPaid = true
    }

    /** Test only: the next login signs in this user. */
    fun answerNextLogin(user: User) {
        nextLogin = user
    }

    private var nextLoginError: Pair<Int, String>? = null

    /** Test only: the account server refuses the next login with [code] and [messageInfo]. */
    fun answerNextLoginError(code: Int, messageInfo: String) {
        nextLoginError = code to messageInfo
    }

    /** Back to a fresh visitor with no data. */
    fun reset() {
        skus.clear()
        records.clear()
        user = visitor()
        subscribeInfo = null
        nextPayPaid = false
        nextLogin = null
        nextLoginError = null
        honorConfig = null
    }

    suspend fun querySkus(skuIds: List<String>, isNeedQueryThird: Boolean): List<Sku>? {
        if (!online()) return null
        // Third-party channels (above 1) are offered only when asked for.
        return skus.filter { (skuIds.isEmpty() || it.id in skuIds) && (isNeedQueryThird || it.payChannel <= 1) }
    }

    suspend fun queryUser(): User? = if (online()) user else null

    /**
     * Starts a purchase. onFail gets CODE_CANCEL when the payment was not made, CODE_NETWORK when
     * offline. Answers come on the main thread, as the pay screen's result would.
     */
    fun pay(activity: Activity, sku: Sku, onSuccess: (Sku) -> Unit, onFail: (Sku, Int, String) -> Unit) {
        if (!online()) {
            main.post { onFail(sku, CODE_NETWORK, "network error") }
            return
        }
        if (!nextPayPaid) {
            main.post { onFail(sku, CODE_CANCEL, "cancel") }
            return
        }
        nextPayPaid = false
        val now = System.currentTimeMillis()
        val start = if (user.vipExpireTime > now) user.vipExpireTime else now
        val expire = if (sku.days == -1) -1L else start + sku.days * DAY
        user = user.copy(isVip = true, vipExpireTime = expire)
        if (sku.skuType == 1) {
            subscribeInfo = SubscribeInfo(sku.payChannel, sku.subscribePrice.toString(), expire.toString(), 1)
        }
        records.add(0, SubscribeRecord(format(start), if (expire == -1L) "-" else format(expire), appName,
            channelName(sku.payChannel), format(now), UUID.randomUUID().toString().replace("-", "")))
        main.post { onSuccess(sku) }
    }

    fun loginAlipay(activity: Activity, listener: LoginListener) = login(listener)

    /** The account server signs in a user whom another login (the one-key server) verified. */
    internal fun signIn(verified: User) {
        user = verified.copy(isLogin = true)
    }

    internal fun login(listener: LoginListener) {
        listener.onStart()
        val chosen = nextLogin
        nextLogin = null
        val refusal = nextLoginError
        nextLoginError = null
        main.post {
            if (refusal != null) {
                listener.onError(refusal.first, refusal.second, "login refused")
            } else if (chosen == null) {
                listener.onError(CODE_CANCEL, "", "login cancelled")
            } else {
                user = chosen.copy(isLogin = true)
                listener.onSuccess(user)
            }
        }
    }

    /** Ends the account's session: the server has a visitor again. */
    fun logout() {
        user = visitor()
    }

    suspend fun querySubscribeInfo(): SubscribeInfo? = if (online()) subscribeInfo else null

    suspend fun cancelSubscribe(payChannel: Int): ApiResult? {
        if (!online()) return null
        val info = subscribeInfo
        if (info == null || info.renewalStatus != 1 || info.payChannel != payChannel) {
            return ApiResult(ApiResult.Message(1, "no renewing subscription on channel $payChannel"))
        }
        subscribeInfo = info.copy(renewalStatus = 0)
        return ApiResult(ApiResult.Message(0, "ok"))
    }

    suspend fun querySubscribeRecord(): List<SubscribeRecord>? = if (online()) ArrayList(records) else null

    fun channelName(payChannel: Int): String = when (payChannel) {
        0 -> "Alipay"
        1 -> "WeChat Pay"
        else -> "Channel $payChannel"
    }

    private fun format(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(time))

    private fun visitor() = User(userId = "", name = "v" + UUID.randomUUID().toString().replace("-", ""))

    /** Whether the device has an active network; true before init. */
    internal fun online(): Boolean {
        val cm = application?.getSystemService(ConnectivityManager::class.java) ?: return true
        return cm.activeNetwork != null
    }
}

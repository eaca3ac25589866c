package com.base.subscribe

import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 用户信息：登录态与 VIP 状态以支付服务端为准
 */
object UserManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Volatile
    var userInfo: UserInfo? = null
        private set

    /**
     * Asks the server for the user again and hands the result to callback on the main thread.
     * A failed query keeps the last known user and passes null.
     */
    fun fetchUserInfo(callback: (UserInfo?) -> Unit) {
        scope.launch {
            val user = runCatching { PaySdk.queryUser() }.getOrNull()
            if (user == null) {
                callback(null)
            } else {
                updateUserInfo(user, callback)
            }
        }
    }

    /** Stores what a login or query returned. A null user logs out. */
    fun updateUserInfo(user: User?, callback: (UserInfo) -> Unit) {
        val info = if (user == null) UserInfo() else UserInfo(
            isLogin = user.isLogin,
            isVip = user.isVip,
            avatar = user.avatar,
            nickName = user.nickName,
            name = user.name,
            vipExpireTimeTimestamp = user.vipExpireTime,
        )
        userInfo = info
        callback(info)
    }

    fun isLogin(): Boolean = userInfo?.isLogin == true

    fun isVip(): Boolean = userInfo?.isVip == true

    /** A VIP whose expiry is -1 never expires. */
    fun isForeverVip(): Boolean = isVip() && vipExpireTimeTimestamp() == -1L

    fun vipExpireTimeTimestamp(): Long = userInfo?.vipExpireTimeTimestamp ?: 0L
}

// Stand-in for the pay/account SDK's user record (com.tools.pay, not served). vipExpireTime is
// epoch milliseconds, -1 for a lifetime VIP, 0 when never VIP.
package com.tools.pay.entity

data class User(
    val userId: String,
    val name: String?,
    val nickName: String? = null,
    val avatar: String? = null,
    val isLogin: Boolean = false,
    val isVip: Boolean = false,
    val vipExpireTime: Long = 0L,
)

package com.base.subscribe.bean

/**
 * 用户信息。vipExpireTimeTimestamp: -1 = 永久会员，>0 = 到期时间（毫秒），0 = 从未开通
 */
data class UserInfo(
    val isLogin: Boolean = false,
    val isVip: Boolean = false,
    val avatar: String? = null,
    val nickName: String? = null,
    val name: String? = null,
    val vipExpireTimeTimestamp: Long = 0L,
)

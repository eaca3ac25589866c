// Stand-in for the pay SDK's current auto-renewal subscription (com.tools.pay, not served). The
// server sends numbers as text: amount in cents, nextTime in epoch milliseconds.
package com.tools.pay.entity

data class SubscribeInfo(
    val payChannel: Int?,
    val amount: String?,
    val nextTime: String?,
    /** 1 = renewing, 0 = closed. */
    val renewalStatus: Int?,
)

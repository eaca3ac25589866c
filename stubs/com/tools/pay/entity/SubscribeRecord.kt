// Stand-in for one row of the pay SDK's purchase records (com.tools.pay, not served), already
// formatted by the server for display.
package com.tools.pay.entity

data class SubscribeRecord(
    val vipStartTimeStr: String?,
    val vipEndTimeStr: String?,
    val appName: String?,
    val channelStr: String?,
    val payTimeStr: String?,
    val transactionId: String?,
)

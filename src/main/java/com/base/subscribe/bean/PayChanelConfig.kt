/*
 * Wraps the list of pay channel numbers that products may be sold through.
 */
package com.base.subscribe.bean

/** 支持的支付渠道（0 = 支付宝，1 = 微信，其余为第三方商店） */
class PayChanelConfig(private val payChanelList: MutableList<Int>) {
    fun getSupportPayChanelList(): MutableList<Int> = payChanelList
}

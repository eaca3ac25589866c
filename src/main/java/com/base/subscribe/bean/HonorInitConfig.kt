package com.base.subscribe.bean

/** 荣耀支付配置 */
data class HonorInitConfig(val appId: String, val cpId: String, val callback: Any? = null)

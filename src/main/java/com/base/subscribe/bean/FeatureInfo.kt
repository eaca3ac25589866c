package com.base.subscribe.bean

/** 会员权益：图标（资源 id 或地址）与文案 */
data class FeatureInfo(val icon: Any?, val msg: String?)

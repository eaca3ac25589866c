package com.base.subscribe

import androidx.annotation.Keep
import com.base.subscribe.bean.HonorInitConfig
import com.tools.pay.Env

/**
 * 订阅模块配置：由 Application 传给 [SubInitManager.init]
 *
 * baseTk is the reporting token; an empty one aborts init. themeRes holds the SubscribeTheme
 * attributes (app name, privacy and user-agreement urls).
 */
@Keep
data class SubConfig(
    val baseTk: String,
    val env: Env,
    val isDebug: Boolean,
    val versionCode: Int,
    val isForceLoginPay: Boolean,
    val themeRes: Int,
    val honorInitConfig: HonorInitConfig? = null,
    val pushConfig: Any? = null,
)

// Stand-in for the pay/account/push SDK's start-up settings (com.tools.pay, not served): the
// values the subscription module hands to PaySdk.init.
package com.tools.pay

data class PayConfig(
    val isDebug: Boolean,
    val isSelfProcessOrder: Boolean,
    val env: Env,
    val pushConfig: Any? = null,
)

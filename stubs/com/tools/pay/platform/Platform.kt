// Stand-in for the pay SDK's Huawei/Honor platform extensions (com.tools.pay, not served).
@file:JvmName("Platform")

package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk

fun PaySdk.initHonor(appId: String, cpId: String, callback: Any?) {
    honorConfig = Triple(appId, cpId, callback)
}

fun PaySdk.setHonorSandBoxTest(sandbox: Boolean) {
    honorSandbox = sandbox
}

fun PaySdk.loginHuawei(activity: Activity, listener: LoginListener) = login(listener)

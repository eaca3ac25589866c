// Stand-in for the phone-login SDK's one-key login request (com.jywell.phonelogin, not served):
// the carrier token with the device id and the device fields that the app's DbUtils gathers.
package com.jywell.phonelogin.data

import app.login.support.ServiceLocator
import com.jywell.phonelogin.PhoneLoginHelper
import login3.DbUtils

class OneKeyLoginRequestBean {
    var accessToken: String? = null
    val udid: String = ServiceLocator.getDeviceId()
    val deviceInfo: Map<String, String> = DbUtils.getDeviceInfo(PhoneLoginHelper.application)
}

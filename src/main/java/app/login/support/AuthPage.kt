/*
 * Opens an agreement tapped on the one-click login page in the phone-login SDK's web page, passing
 * its address and name as the url and title extras.
 */
package app.login.support

import android.content.Context
import android.os.Bundle
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity
import helper.AuthHelper

/**
 * 一键登录授权页：关闭授权页，或打开页面上点击的协议
 */
class AuthPage(val context: Context, @JvmField val authHelper: AuthHelper) {

    fun openAgreement(url: String?, name: String?) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", name)
        PhoneLoginWebClientActivity.start(context, bundle)
    }
}

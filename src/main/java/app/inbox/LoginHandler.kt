/*
 * Handles login events for the profile page. Huawei login closes the phone login page, shows the
 * loading dialog and hands the result to LoginCallbackListener. A verified login reloads the saved
 * user info in a coroutine before refreshing the host, and a failed login maps its error to a
 * message.
 */
package app.inbox

import androidx.lifecycle.lifecycleScope
import app.profile.MineActivity
import app.util.JsonUtils
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import com.tools.pay.platform.loginHuawei
import data.AppSettings
import kotlinx.coroutines.launch
import login.LoginBase
import com.evtalix.translator.R

class LoginHandler(private val host: MineActivity) : LoginBase() {

    override fun loginWithHuawei(type: String) {
        PhoneLoginHelper.closeLoginPage()
        // Checked so that a dialog which is already open is not shown again.
        if (!host.loadingDialog.isShowing) host.loadingDialog.show()
        PaySdk.loginHuawei(host, LoginCallbackListener(host))
    }

    override fun onLoginVerified(type: String) {
        JsonUtils.showLongRes(R.string.login_success)
        host.lifecycleScope.launch {
            val userInfo = AppSettings.loadUserInfo()
            // Missing user info counts as not VIP.
            val vipNow = userInfo != null && userInfo.isVip
            host.loadingDialog.dismiss()
            host.lifecycleScope.launch(block = vipStatusBlock(host))
            host.updateVipState(vipNow)
            host.refreshUserInfo()
        }
    }

    override fun onLoginError(type: String, code: String, reason: String, msg: String) {
        super.onLoginError(type, code, reason, msg)
        // Error text is chosen from the "<code>_<reason>" pair
        val errorMsg = if (type == "one_key_login") {
            // One-key login errors always show this message, whatever their code and reason.
            R.string.authorization_canceled
        } else when ("${code}_${reason}") {
            "401_H4002" -> R.string.no_matching_operator_available
            "300_H3017" -> R.string.rate_limited_check_health_intervals
            "-1_net_err" -> R.string.network_unreachable
            else -> R.string.login_failed
        }
        JsonUtils.showLongRes(errorMsg)
    }
}

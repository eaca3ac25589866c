/*
 * Receives the result of the Huawei login that LoginHandler starts. On success it passes the user
 * to UserManager and, in that callback, dismisses the loading dialog and refreshes the host's VIP
 * state and user details; on error it dismisses the dialog and reports failure.
 */
package app.inbox

import androidx.lifecycle.lifecycleScope
import app.profile.MineActivity
import app.util.JsonUtils
import com.base.subscribe.UserManager
import com.tools.pay.LoginListener
import com.tools.pay.entity.User
import kotlinx.coroutines.launch
import com.evtalix.translator.R

class LoginCallbackListener(private val host: MineActivity) : LoginListener {

    override fun onStart() {
    }

    override fun onSuccess(user: User?) {
        UserManager.updateUserInfo(user) {
            JsonUtils.showLongRes(R.string.login_success)
            // A null user counts as not VIP.
            val isVipNow = user?.isVip == true
            host.loadingDialog.dismiss()
            host.lifecycleScope.launch(block = vipStatusBlock(host))
            host.updateVipState(isVipNow)
            host.refreshUserInfo()
        }
    }

    override fun onError(errCode: Int, messageInfo: String, message: String) {
        host.loadingDialog.dismiss()
        JsonUtils.showLongRes(R.string.login_failed)
    }
}

package app.login

import app.profile.MineActivity
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk

/** Confirm of the logout dialog: ends the session, forgets the user and shows the page as a visitor's. */
class LoginConfirmListener(private val host: MineActivity) : () -> Unit {
    override fun invoke() {
        PaySdk.logout()
        UserManager.updateUserInfo(null) {
            host.updateVipState(false)
            host.refreshUserInfo()
        }
    }
}

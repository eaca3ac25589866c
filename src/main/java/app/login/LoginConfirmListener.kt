package app.login

import app.profile.MineActivity
import com.base.subscribe.UserManager

/** Confirm of the logout dialog: forgets the user and shows the page as a visitor's. */
class LoginConfirmListener(private val host: MineActivity) : () -> Unit {
    override fun invoke() {
        UserManager.updateUserInfo(null) {
            host.updateVipState(false)
            host.refreshUserInfo()
        }
    }
}

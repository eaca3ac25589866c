package app.inbox

import app.profile.MineActivity
import data.AppSettings
import kotlinx.coroutines.CoroutineScope

/**
 * After a login: fetches the account again and shows the VIP state and user info it gives.
 */
fun vipStatusBlock(host: MineActivity): suspend CoroutineScope.() -> Unit = {
    val info = AppSettings.loadUserInfo()
    host.updateVipState(info?.isVip == true)
    host.refreshUserInfo()
}

/*
 * Each time the host resumes, this reports a just-finished login once, then refetches the user
 * info and updates the host's VIP state and user details.
 */
package app.inbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.profile.MineActivity
import app.util.JsonUtils
import com.base.subscribe.UserManager
import data.AppSettings
import data.FetchCallbackWrapper
import com.evtalix.translator.R

suspend fun collectUserInfo(host: MineActivity) = host.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    if (host.loginRequested) {
        if (AppSettings.isLoggedIn()) {
            JsonUtils.showLongRes(R.string.login_success)
        }
        // Cleared even when login failed, so the message can appear at most once per login
        // request.
        host.loginRequested = false
    }
    UserManager.fetchUserInfo(FetchCallbackWrapper {
        host.updateVipState(AppSettings.isVip())
        host.refreshUserInfo()
    })
}

package data

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.prefs.AppConfigPrefs
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.evtalix.translator.R
import app.util.AppContextHolder
import android.content.pm.ApplicationInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The user's standing choices and rights: the user agreement (kept in AppConfigPrefs), VIP (the
 * account's, as the pay SDK's server last reported it to UserManager) and the all-files permission.
 */
object AppSettings {
    const val KEY_AGREED = "key_user_agreement_agreed"
    const val KEY_PRIVACY_SHOWN = "key_privacy_shown"

    @JvmStatic
    fun isAgreed(): Boolean = AppConfigPrefs.getInstance().getBoolean(KEY_AGREED, false)

    /** The privacy policy is part of the user agreement. */
    @JvmStatic
    fun isPrivacyAccepted(): Boolean = isAgreed()

    /** Records the user's answer to the user agreement. */
    @JvmStatic
    fun setAgreed(agreed: Boolean) = AppConfigPrefs.getInstance().putBoolean(KEY_AGREED, agreed)

    @JvmStatic
    fun markPrivacyShown() = AppConfigPrefs.getInstance().putBoolean(KEY_PRIVACY_SHOWN, true)

    /** Asks the user to accept the agreement; accepting records it. */
    @JvmStatic
    fun showAgreement(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.agreement_title)
            .setMessage(R.string.agreement_message)
            .setPositiveButton(R.string.agreement_agree) { _, _ ->
                AppConfigPrefs.getInstance().putBoolean(KEY_AGREED, true)
            }
            .setNegativeButton(R.string.agreement_disagree, null)
            .show()
    }

    @JvmStatic
    fun isVip(): Boolean = UserManager.isVip()

    /** Whether an account is logged in, as the account server last said. */
    @JvmStatic
    fun isLoggedIn(): Boolean = UserManager.isLogin()

    /** The account as last fetched; null before the first fetch. */
    @JvmStatic
    fun getUserInfo(): UserInfo? = UserManager.userInfo

    /** Fetches the account from the server again; null when that fails. */
    suspend fun loadUserInfo(): UserInfo? = suspendCoroutine { cont -> UserManager.fetchUserInfo { cont.resume(it) } }

    /** Whether the app is a debuggable build. */
    @JvmStatic
    fun isDebugMode(): Boolean =
        (AppContextHolder.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Paid features are unlocked for VIP users only. */
    @JvmStatic
    fun isUnlocked(): Boolean = isVip()

    /** All-files access (Android 11+), which recording to shared storage needs. */
    @JvmStatic
    fun hasManageAll(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

    @JvmStatic
    fun requestManageAll(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}

package app.prefs

import android.content.Context
import android.text.TextUtils
import app.util.L
import device.DeviceIdProvider

/**
 * Caches the Android ID in memory and in the "PhonePrivacyInfo" store. DeviceIdProvider is asked
 * only when neither of these holds a usable value.
 */
object PhonePrivacyPrefs : PrefsBase() {

    val TAG: String = PhonePrivacyPrefs::class.java.simpleName


    override fun getSpName(): String {
        return "PhonePrivacyInfo"
    }

    var cachedAndroidId = ""

    @Synchronized
    fun getAndroidId(context: Context): String {
        if (TextUtils.isEmpty(cachedAndroidId)) {
            cachedAndroidId = getString(KEY_ANDROID_ID, "-1")
            // A stored "-1" (the default for a missing key) or an empty value counts as absent. If
            // the provider also returns empty, the cache stays empty, and the next call repeats
            // the whole lookup.
            if ("-1" == cachedAndroidId || TextUtils.isEmpty(cachedAndroidId)) {
                L.i(TAG, "cachedAndroidId cachedAndroidId is empty")
                cachedAndroidId = DeviceIdProvider.getAndroidId(context)
                putString(KEY_ANDROID_ID, cachedAndroidId)
            }
        }
        L.i(TAG, "cachedAndroidId loaded")
        return cachedAndroidId
    }

    const val KEY_ANDROID_ID = "key_android_id"
}

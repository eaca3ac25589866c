/*
 * Reports the storage name "app_config_sp" and reads a stored app version tag. Accessor.instance,
 * getInstance and instance all read lazyInstance, so every route returns one object built on first
 * use.
 */
package app.prefs

import kotlin.LazyThreadSafetyMode

class AppConfigPrefs : PrefsBase() {
    override fun getSpName(): String {
        return SP_NAME
    }

    /**
     * Returns "-1" when the key has never been written, so callers can tell that nothing is stored
     * yet.
     */
    val appVersionTag: String
        get() = this.getString(KEY_APP_CURRENT_VERSION_TAG, "-1")

    object Accessor {
        val instance: AppConfigPrefs
            get() = lazyInstance.value
    }

    companion object {
        @JvmStatic
        fun getInstance(): AppConfigPrefs = lazyInstance.value

        /** The same singleton as [getInstance]. */
        @get:JvmName("instance")
        val instance: AppConfigPrefs
            get() = lazyInstance.value

        private const val KEY_APP_CURRENT_VERSION_TAG = "key_app_current_version_tag"
        private const val SP_NAME = "app_config_sp"

        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppConfigPrefs() }

    }
}

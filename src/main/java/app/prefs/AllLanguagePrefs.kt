/*
 * Reports the storage name "all_language_sp" through getSpName and keeps one lazily built,
 * lock-guarded instance.
 */
package app.prefs

import kotlin.LazyThreadSafetyMode

class AllLanguagePrefs : PrefsBase() {


    override fun getSpName(): String {
        return SP_NAME
    }


    companion object {
        @JvmStatic
        fun getInstance(): AllLanguagePrefs = lazyInstance.value

        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AllLanguagePrefs() }
        private const val SP_NAME = "all_language_sp"
    }
}

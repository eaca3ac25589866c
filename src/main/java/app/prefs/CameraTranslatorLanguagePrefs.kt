package app.prefs

import kotlin.LazyThreadSafetyMode

class CameraTranslatorLanguagePrefs : PrefsBase() {

    override fun getSpName(): String {
        return SP_NAME
    }

    companion object {
        @JvmStatic
        fun getInstance(): CameraTranslatorLanguagePrefs = lazyInstance.value

        private const val SP_NAME = "camera_translator_language_sp"
        /**
         * Single instance, created under a lock the first time it is read.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CameraTranslatorLanguagePrefs() }

    }

    /**
     * Shortcut to the shared instance.
     */
    object Accessor {
        val instance: CameraTranslatorLanguagePrefs
            get() = lazyInstance.value
    }
}

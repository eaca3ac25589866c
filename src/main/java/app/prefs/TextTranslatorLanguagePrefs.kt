/*
 * Reports the storage name "text_translator_language_sp" and keeps one lazily built, lock-guarded
 * instance. That instance is reachable through getInstance, Accessor.instance or lazyInstance.
 */
package app.prefs

import kotlin.LazyThreadSafetyMode

class TextTranslatorLanguagePrefs : PrefsBase() {


    override fun getSpName(): String {
        return SP_NAME
    }

    /**
     * Returns the same object as getInstance, because both read lazyInstance.
     */
    object Accessor {
        val instance: TextTranslatorLanguagePrefs
            get() = lazyInstance.value
    }

    companion object {
        @JvmStatic
        fun getInstance(): TextTranslatorLanguagePrefs = lazyInstance.value

        private const val SP_NAME = "text_translator_language_sp"
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TextTranslatorLanguagePrefs() }

    }
}

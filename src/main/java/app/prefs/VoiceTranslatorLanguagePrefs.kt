/*
 * Reports the storage name "voice_translator_language_sp" and keeps one lazily built, lock-guarded
 * instance.
 */
package app.prefs

import kotlin.LazyThreadSafetyMode

class VoiceTranslatorLanguagePrefs : PrefsBase() {

    override fun getSpName(): String {
        return SP_NAME
    }

    /**
     * With no getInstance here, this and lazyInstance are the only ways to reach the shared
     * instance.
     */
    object Accessor {
        val instance: VoiceTranslatorLanguagePrefs
            get() = lazyInstance.value
    }

    companion object {
        private const val SP_NAME = "voice_translator_language_sp"

        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VoiceTranslatorLanguagePrefs() }
    }
}

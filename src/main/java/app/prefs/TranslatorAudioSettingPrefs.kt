/*
 * Reports the storage name "translator_audio_setting_sp" and keeps one lazily built, lock-guarded
 * instance. That instance is reachable through getInstance, Accessor.instance or lazyInstance.
 */
package app.prefs

import kotlin.LazyThreadSafetyMode

class TranslatorAudioSettingPrefs : PrefsBase() {


    override fun getSpName(): String {
        return SP_NAME
    }

    companion object {
        @JvmStatic
        fun getInstance(): TranslatorAudioSettingPrefs = lazyInstance.value

        private const val SP_NAME = "translator_audio_setting_sp"
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TranslatorAudioSettingPrefs() }
    }

    /**
     * Returns the same object as getInstance, because both read lazyInstance.
     */
    object Accessor {
        val instance: TranslatorAudioSettingPrefs
            get() = lazyInstance.value
    }
}

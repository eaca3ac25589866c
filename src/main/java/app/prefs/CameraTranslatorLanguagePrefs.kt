/*
 * Stores the camera translator's source and target languages and their recent-history lists as
 * strings under four separate keys. Each save method writes one key, and its paired getter reads
 * the same key back, returning an empty string when unset. Nothing is parsed here, so callers own
 * the JSON format. getInstance, Accessor.instance and lazyInstance all hand out one lazily built
 * instance.
 */
package app.prefs

import kotlin.LazyThreadSafetyMode

class CameraTranslatorLanguagePrefs : PrefsBase() {

    override fun getSpName(): String {
        return SP_NAME
    }

    /** The picked source and target languages and their recent lists, each as JSON ("" when unset). */
    fun saveSourceLanguage(json: String) = putString(KEY_SOURCE, json)

    fun saveTargetLanguage(json: String) = putString(KEY_TARGET, json)

    fun saveSourceRecentHistory(json: String) = putString(KEY_SOURCE_RECENT, json)

    fun saveTargetRecentHistory(json: String) = putString(KEY_TARGET_RECENT, json)

    /**
     * Each getter reads the key its matching save method writes. Because the four keys are
     * distinct strings, saving one never overwrites another.
     */
    fun getSourceLanguage(): String = getString(KEY_SOURCE, "")

    fun getTargetLanguage(): String = getString(KEY_TARGET, "")

    fun getSourceRecentHistory(): String = getString(KEY_SOURCE_RECENT, "")

    fun getTargetRecentHistory(): String = getString(KEY_TARGET_RECENT, "")

    companion object {
        @JvmStatic
        fun getInstance(): CameraTranslatorLanguagePrefs = lazyInstance.value

        private const val SP_NAME = "camera_translator_language_sp"
        private const val KEY_SOURCE = "camera_source_language"
        private const val KEY_TARGET = "camera_target_language"
        private const val KEY_SOURCE_RECENT = "camera_source_recent"
        private const val KEY_TARGET_RECENT = "camera_target_recent"
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CameraTranslatorLanguagePrefs() }

    }

    /**
     * Gives another route to the same lazyInstance object that getInstance returns.
     */
    object Accessor {
        val instance: CameraTranslatorLanguagePrefs
            get() = lazyInstance.value
    }
}

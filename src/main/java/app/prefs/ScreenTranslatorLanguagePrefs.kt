/*
 * Reads the screen translator's source and target language strings. The target falls back to a
 * JSON-encoded English Language; the source falls back to an empty string. Its three access routes
 * share one lazily built, lock-guarded instance.
 */
package app.prefs

import app.util.AppContextHolder
import app.util.JsonUtils
import com.evtalix.translator.domain.model.Language
import kotlin.LazyThreadSafetyMode

class ScreenTranslatorLanguagePrefs : PrefsBase() {

    /**
     * Kotlin evaluates the default argument before getString runs. So the fallback JSON, including
     * the resource lookup through AppContextHolder, is rebuilt on every read, even when a value is
     * stored.
     */
    val targetLanguage: String
        get() = this.getString(
            KEY_SCREEN_TARGET_LANGUAGE,
            JsonUtils.toJson(
                // default: language code "en", display name from a string resource
                Language("en", AppContextHolder.getString(2131821109))
            )
        )

    /**
     * Unlike targetLanguage, this has no built-in default: it returns "" when nothing is stored.
     */
    fun getSourceLanguage(): String {
        return this.getString(KEY_SCREEN_SOURCE_LANGUAGE, "")
    }

    override fun getSpName(): String {
        return SP_NAME
    }


    object Accessor {
        val instance: ScreenTranslatorLanguagePrefs
            get() = lazyInstance.value
    }

    /**
     * The two language keys are public; only the storage name stays private.
     */
    companion object {
        @JvmStatic
        fun getInstance(): ScreenTranslatorLanguagePrefs = lazyInstance.value

        /** 目标语言(String) */
        const val KEY_SCREEN_TARGET_LANGUAGE = "screen_target_language"

        /** 源语言(String) */
        const val KEY_SCREEN_SOURCE_LANGUAGE = "screen_source_language"

        private const val SP_NAME = "screen_translator_language_sp"

        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ScreenTranslatorLanguagePrefs() }
    }
}

/*
 * Stores and restores the page's two languages as JSON strings under fixed keys. Each read goes
 * back to the preferences, so a saved pair takes effect on the next source() or target() call.
 */
package app.document.ui

import app.prefs.DocTranslateLanguagePrefs
import app.util.AppContextHolder
import app.util.JsonUtils
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import data.LanguageRepository

/**
 * The document page's source and target languages, kept as JSON in doc_trans_lang_sp. Until the
 * user picks, English is translated into Simplified Chinese.
 */
object DocUploadLanguages {
    const val KEY_SOURCE = "doc_source_language"
    const val KEY_TARGET = "doc_target_language"

    private val prefs get() = DocTranslateLanguagePrefs.lazyInstance.value

    /**
     * A missing or empty entry falls back to the repository's language for code "en", passing the
     * default-name string resource.
     */
    fun source(): Language = load(KEY_SOURCE)
        ?: LanguageRepository.instance.findLanguage("en", AppContextHolder.getString(R.string.doc_trans_default_source))

    fun target(): Language = load(KEY_TARGET)
        ?: LanguageRepository.instance.findLanguage("zh-CHS", AppContextHolder.getString(R.string.doc_trans_default_target))

    fun save(source: Language, target: Language) {
        // Both keys are written together, so a later load reads a matching pair.
        prefs.putString(KEY_SOURCE, JsonUtils.toJson(source))
        prefs.putString(KEY_TARGET, JsonUtils.toJson(target))
    }

    /**
     * An empty stored string counts as unset and returns null without parsing.
     */
    private fun load(key: String): Language? =
        prefs.getString(key, "").takeIf { it.isNotEmpty() }?.let { JsonUtils.fromJson(it, Language::class.java) as Language? }
}

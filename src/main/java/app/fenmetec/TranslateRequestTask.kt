/*
 * Sends the given text to the panel's translator, using the panel's own sourceLang and targetLang
 * fields.
 */
package app.fenmetec

import com.evtalix.translator.domain.model.Language
import com.evtalix.translator.domain.model.TextTranslatorRequestParams
import floatwindow.TranslatePanel
import app.prefs.ScreenTranslatorLanguagePrefs
import app.util.JsonUtils

internal suspend fun TranslatePanel.translateRequest(text: String) {
    // The names read from preferences only label analytics events in the callbacks; a missing
    // source language becomes an empty string.
    val sourceLangName =
        (JsonUtils.fromJson(ScreenTranslatorLanguagePrefs.getInstance().getSourceLanguage(), Language::class.java) as Language?)?.name ?: ""
    // The target language has no fallback here.
    val targetLangName =
        (JsonUtils.fromJson(ScreenTranslatorLanguagePrefs.getInstance().targetLanguage, Language::class.java) as Language).name
    translator.translate(
        TextTranslatorRequestParams(sourceLang, targetLang, text),
        TranslationSuccessCallback(sourceLangName, targetLangName, this),
        TranslationFailureCallback(sourceLangName, targetLangName, this)
    )
}

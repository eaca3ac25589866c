/*
 * Gathers what language selection needs: the recent source and target lists, the last source and
 * target languages parsed from preference JSON, and the system locale. If the repository already
 * has supported languages, the view model resolves against them directly. Otherwise the loader
 * fetches a list for the system language code, and a LanguageListCallback carries the same inputs
 * to the result.
 */
package homeactions

import android.os.Build
import android.content.res.Resources
import android.text.TextUtils
import app.edit.TranslateViewModel
import app.prefs.TextTranslatorLanguagePrefs
import app.util.JsonUtils
import util.LocaleSupport
import com.evtalix.translator.domain.model.Language
import data.LanguageRepository
import data.LanguageStore
import java.util.ArrayList
import java.util.Locale

/**
 * 读语言：先从偏好里取上次的源/目标语言；本地语言表不为空时直接据此定位，
 * 否则交给 LanguageLoader 按系统语言去取。
 */
suspend fun loadLanguages(viewModel: TranslateViewModel) {
    val supportedLanguages = LanguageRepository.getInstance().getSupportedLanguages()
    val defaultLanguages = ArrayList<Language>()
    defaultLanguages.addAll(LanguageStore.getInstance().getRecentTargetLanguages())
    val recentLanguages = ArrayList<Language>()
    recentLanguages.addAll(LanguageStore.getInstance().getRecentSourceLanguages())
    var sourceLang: Language? = null
    val sourceJson = TextTranslatorLanguagePrefs.getInstance().getString("text_source_language", "")
    // An empty preference string skips parsing and leaves the language null.
    if (!TextUtils.isEmpty(sourceJson)) {
        sourceLang = JsonUtils.fromJson(sourceJson, Language::class.java) as Language?
    }
    var targetLang: Language? = null
    val targetJson = TextTranslatorLanguagePrefs.getInstance().getString("text_target_language", "")
    if (!TextUtils.isEmpty(targetJson)) {
        targetLang = JsonUtils.fromJson(targetJson, Language::class.java) as Language?
    }
    val configuration = Resources.getSystem().configuration
    val systemLocale: Locale
    // API 24 and later read the first entry of the locale list; older releases use the single
    // deprecated locale field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        systemLocale = configuration.locales.get(0)
    } else {
        systemLocale = configuration.locale
    }
    val defaultLanguageCodeFromLocale = LocaleSupport.systemLanguageCode()
    if (supportedLanguages.isNotEmpty()) {
        viewModel.resolveLanguages(systemLocale, supportedLanguages, targetLang, sourceLang)
    } else {
        viewModel.languageLoader.loadLanguages(defaultLanguageCodeFromLocale, LanguageListCallback(viewModel, systemLocale, targetLang, sourceLang, recentLanguages, defaultLanguages))
    }
}

/*
 * Receives the outcome of a LanguageLoader request. On success the view model resolves languages
 * against the loaded list and then persists them. On error the view model's source and target
 * codes and names come from the saved languages or from fallbacks, chosen by whether the system
 * language is supported; a ShowLanguageEvent is then posted and the languages are persisted. A
 * null response is ignored.
 */
package homeactions

import app.edit.TranslateViewModel
import app.util.AppContextHolder
import com.evtalix.translator.domain.model.Language
import data.LanguageRepository
import app.edit.UiEvent
import java.util.ArrayList
import java.util.Locale
import translator.LanguageLoader

/**
 * LanguageLoader 的回调：拿到语言表时据此定位；
 * 失败时按系统语言是否受支持给出默认的源/目标语言。
 */
class LanguageListCallback(
    private val viewModel: TranslateViewModel,
    private val systemLocale: Locale,
    private val targetLang: Language?,
    private val sourceLang: Language?,
    recentLanguages: ArrayList<Language>,
    defaultLanguages: ArrayList<Language>
) : LanguageLoader.LanguageCallback {

    private val recentLanguages: List<Language> = recentLanguages
    private val defaultLanguages: List<Language> = defaultLanguages

    override fun onLoaded(languages: List<Language>) {
        viewModel.resolveLanguages(systemLocale, languages, targetLang, sourceLang)
        // persistLanguages runs after resolveLanguages and gets the originally saved source and
        // target, not the resolved ones.
        viewModel.persistLanguages(sourceLang, targetLang, defaultLanguages, recentLanguages)
    }

    override fun onError() {
        // Lowercased with Locale.ROOT so the check does not depend on the default locale's casing
        // rules.
        val localeLang = systemLocale.language.lowercase(Locale.ROOT)
        val supported = LanguageRepository.getInstance().isSupportedLanguage(localeLang)
        val uiState = viewModel.uiState
        // For a supported system language, the source falls back to "en" and the target to the
        // system language; for example, a supported French locale with nothing saved gives en to
        // fr.
        if (supported) {
            viewModel.sourceLanguageCode = sourceLang?.language ?: "en"
            var sourceName = sourceLang?.name
            if (sourceName == null) {
                sourceName = AppContextHolder.getString(2131821109)
            }
            viewModel.sourceLanguageName = sourceName
            viewModel.targetLanguageCode = targetLang?.language ?: systemLocale.language.lowercase(Locale.ROOT)
            var targetName = targetLang?.name
            if (targetName == null) {
                targetName = AppContextHolder.getString(2131820904)
            }
            viewModel.targetLanguageName = targetName
            // ShowLanguageEvent takes the target name first, then the source name.
            uiState.value = UiEvent.ShowLanguageEvent(targetName, viewModel.sourceLanguageName)
        } else {
            // For an unsupported system language, the source code falls back to empty and the
            // target to "en".
            viewModel.sourceLanguageCode = sourceLang?.language ?: ""
            var sourceName = sourceLang?.name
            if (sourceName == null) {
                sourceName = AppContextHolder.getString(2131821263)
            }
            viewModel.sourceLanguageName = sourceName
            viewModel.targetLanguageCode = targetLang?.language ?: "en"
            var targetName = targetLang?.name
            if (targetName == null) {
                targetName = AppContextHolder.getString(2131821109)
            }
            viewModel.targetLanguageName = targetName
            uiState.value = UiEvent.ShowLanguageEvent(targetName, viewModel.sourceLanguageName)
        }
        viewModel.persistLanguages(sourceLang, targetLang, defaultLanguages, recentLanguages)
    }

    override fun onNullResponse() {
        // 什么都不做
    }
}

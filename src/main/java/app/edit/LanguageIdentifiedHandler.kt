package app.edit

import com.google.android.gms.tasks.OnSuccessListener
import data.LanguageRepository
import data.LanguageStore

/**
 * Receives the language that identification found in the typed text ("und" when none): a
 * language of the server's list (matched by code, or by its part before "-") is recorded as the
 * recent source; otherwise the current source is.
 */
class LanguageIdentifiedHandler(private val viewModel: TranslateViewModel) : OnSuccessListener<String> {
    override fun onSuccess(code: String) {
        val found = LanguageRepository.instance.supportedLanguages.firstOrNull { it.language == code }
            ?: LanguageRepository.instance.supportedLanguages.firstOrNull { it.language.substringBefore('-') == code }
        if (code == "und" || found == null) {
            LanguageStore.instance.persistSource(viewModel.sourceLanguageCode, viewModel.sourceLanguageName)
        } else {
            LanguageStore.instance.persistSource(found.language, found.name)
        }
    }
}

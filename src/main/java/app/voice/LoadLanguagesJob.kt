/*
 * Asks the view model's language loader for the languages of the given type and stores them in the
 * view model, showing a short toast when loading fails.
 */
package app.voice

import app.util.ToastUtils
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import translator.LanguageLoader

class LoadLanguagesJob(
    private val host: VoiceTransViewModel,
    private val type: String
) {
    suspend fun run() {
        host.languageLoader.loadLanguages(type, object : LanguageLoader.LanguageCallback {
            override fun onLoaded(languages: List<Language>) {
                host.setLanguages(languages)
            }

            // An empty response keeps the current languages and shows nothing.
            override fun onNullResponse() {
            }

            override fun onError() {
                ToastUtils.showShortRes(R.string.failed_to_get_language_library)
            }
        })
    }
}

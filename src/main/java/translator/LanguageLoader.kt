/*
 * Loads the translatable languages for a target language, sorts them by full pinyin, and hands
 * them to LanguageRepository and the caller's callback before caching them as JSON in preferences.
 * The API is created on the first call and reused after that. The three callback methods cover a
 * loaded list, a request failure and any other outcome.
 */
package translator

import app.network.core.RetrofitClient
import app.network.result.NetworkResult
import app.prefs.AllLanguagePrefs
import app.prefs.AppConfigPrefs
import com.evtalix.translator.domain.model.Language
import data.LanguageRepository
import app.util.JsonUtils
import translator.api.TextTranslateApi

class LanguageLoader {

    private var textApi: TextTranslateApi? = null

    interface LanguageCallback {
        fun onLoaded(languages: List<Language>)
        fun onError()
        fun onNullResponse()
    }

    suspend fun loadLanguages(
        target: String,
        callback: LanguageCallback?
    ) {
        if (textApi == null) {
            textApi = RetrofitClient.holder.retrofitManager.create(TextTranslateApi::class.java)
        }

        when (val result = textApi?.getLanguages(target)) {
            is NetworkResult.Success -> {
                // sortedWith is stable, so entries with equal fullPinYin keep the order they had
                // in the response.
                val languages = result.data.result.languages.sortedWith(PinYinComparator())
                languages.toString()

                LanguageRepository.getInstance().update(languages)

                callback?.onLoaded(languages)

                // Cache the list together with the app version it was fetched for
                if (languages.isNotEmpty()) {
                    // An empty list still reaches the repository and the callback but is not
                    // cached, so values stored earlier stay in preferences.
                    AppConfigPrefs.getInstance().putString("key_app_current_version_tag", "10005_1.0.5")

                    AllLanguagePrefs.getInstance().putString("all_language_list", JsonUtils.toJson(languages))
                }
            }

            is NetworkResult.Failure.ExceptionFailure -> {
                callback?.onError()
            }
            is NetworkResult.Failure.ServerError -> {
                callback?.onError()
            }
            else -> {
                callback?.onNullResponse()
            }
        }
    }

    class PinYinComparator : Comparator<Language> {

        /**
         * compareValues puts a null fullPinYin before any non-null one.
         */
        override fun compare(lhs: Language, rhs: Language): Int {
            return compareValues(lhs.fullPinYin, rhs.fullPinYin)
        }
    }
}

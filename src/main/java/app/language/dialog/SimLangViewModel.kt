package app.language.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.VoiceTranslatorLanguagePrefs
import app.util.JsonUtils
import com.evtalix.translator.MyApp
import com.evtalix.translator.domain.model.Language
import com.evtalix.translator.presentation.dialog.language.SearchData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import translator.language.LanguageRegistry

/**
 * The simultaneous-translation language sheet: loading state (-1 while loading), the sheet's
 * languages, the languages that match the search keyword with the search's state (-1 no keyword,
 * 0 no match, 1 matches), and saving the chosen one for the page that opened it.
 */
class SimLangViewModel : ViewModel() {
    val loadingState = MutableStateFlow<Int?>(null)
    val languages = MutableStateFlow<List<Language>>(emptyList())
    val searchState = MutableStateFlow<SearchData?>(null)
    val filterListFlow = MutableSharedFlow<List<Language>>(extraBufferCapacity = 1)
    private var keyword = ""
    var selected: Language? = null

    fun keyword(): String = keyword

    /**
     * Publishes the language list if no one has yet; once the sheet has its languages, loading ends
     * and they show as the result of a blank search (the full list, with the recents above it).
     */
    fun start(fromPage: String) {
        loadingState.value = -1
        if (MyApp.app.languageInfoFlow.value == null) {
            MyApp.app.languageInfoFlow.value = LanguageRegistry.getSortedLanguages()
        }
        viewModelScope.launch {
            languages.first { it.isNotEmpty() }
            loadingState.value = 0
            search(keyword)
        }
    }

    /** The sheet's languages whose name or code contains [text]; the full list for a blank text. */
    fun search(text: String) {
        keyword = text.trim()
        val all = languages.value
        val found = if (keyword.isEmpty()) all else all.filter {
            it.name.contains(keyword, ignoreCase = true) || it.language.contains(keyword, ignoreCase = true)
        }
        searchState.value = SearchData(found, if (keyword.isEmpty()) -1 else if (found.isEmpty()) 0 else 1)
        viewModelScope.launch { filterListFlow.emit(found) }
    }

    /** Saves the chosen language as the simultaneous page's source. */
    fun saveLanguage(fromPage: String) {
        val language = selected ?: return
        VoiceTranslatorLanguagePrefs.Accessor.instance.putString("sim_source_language", JsonUtils.toJson(language))
    }
}

package app.language.dialog

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.evtalix.translator.domain.model.Language
import data.LanguageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import translator.LanguageLoader
import util.LocaleSupport

/**
 * The text picker's list: the server's languages (auto-detect only for the source), the chosen
 * one marked, letters for the sticky headers and the A-Z index, the recents, and the search.
 */
class LanguagePickerViewModel(application: Application) : AndroidViewModel(application) {
    /** A replay buffer, so that a collector that starts after the states still gets each of them. */
    val state = MutableSharedFlow<LanguageUiState>(replay = 5, extraBufferCapacity = 16)
    private var params: PickerParams? = null
    private var languages: List<Language> = emptyList()

    fun setParams(params: PickerParams) {
        this.params = params
        val all = LanguageRepository.instance.supportedLanguages
        if (all.isEmpty()) {
            state.tryEmit(LanguageUiState.Refreshing(true))
            return
        }
        state.tryEmit(LanguageUiState.Refreshing(false))
        languages = all.filter { params.mode == 1900 || !LanguageRepository.instance.isAutoDetectable(it.language) }
            .map { copyOf(it, params.code) }
        state.tryEmit(LanguageUiState.Loaded(languages, indicators(languages, if (params.showAll) 1 else 0)))
        state.tryEmit(LanguageUiState.Recent(params.recents.map { copyOf(it, params.code) }))
        state.tryEmit(LanguageUiState.ShowAll(params.showAll))
    }

    /** Languages whose name or pinyin holds [keyword]; an empty keyword gives the full list back. */
    fun search(keyword: String) {
        val p = params ?: return
        if (keyword.isEmpty()) {
            state.tryEmit(LanguageUiState.Loaded(languages, indicators(languages, if (p.showAll) 1 else 0)))
            state.tryEmit(LanguageUiState.ShowAll(p.showAll))
            return
        }
        val found = languages.filter { it.name.contains(keyword, true) || it.fullPinYin.contains(keyword, true) }
        state.tryEmit(LanguageUiState.ShowAll(false))
        state.tryEmit(LanguageUiState.Loaded(found, null))
    }

    /** Loads the server's list again (the retry area's button), then shows the picker's list. */
    fun confirm(selection: PickerParams.Selection) {
        state.tryEmit(LanguageUiState.Loading(true))
        viewModelScope.launch {
            LanguageLoader().loadLanguages(LocaleSupport.systemLanguageCode(), null)
            state.tryEmit(LanguageUiState.Loading(false))
            setParams(PickerParams(selection.mode, selection.code, selection.showAll, selection.recents))
        }
    }

    private fun copyOf(language: Language, selectedCode: String) =
        Language(language.language, language.name, language.firstPinYin, language.firstEn, language.fullPinYin, language.icon).also {
            if (it.language == selectedCode) it.setSelected(1)
        }

    /** The position of each letter's first language, shifted by the rows above the list. */
    private fun indicators(list: List<Language>, offset: Int): SparseArray<String> {
        val result = SparseArray<String>()
        var last = ""
        list.forEachIndexed { index, language ->
            val letter = language.firstPinYin
            if (letter.isNotEmpty() && letter != last) result.put(index + offset, letter)
            last = letter
        }
        return result
    }
}

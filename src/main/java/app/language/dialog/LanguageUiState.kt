package app.language.dialog

import android.util.SparseArray
import com.evtalix.translator.domain.model.Language

/** What LanguagePickerViewModel tells LanguageStateCollector to show. */
sealed class LanguageUiState {
    data class Loading(val isLoading: Boolean) : LanguageUiState()
    /** The list, and the index letters by adapter position (null while searching). */
    class Loaded(val languages: List<Language>, val indicators: SparseArray<String>?) : LanguageUiState()
    class Recent(val languages: List<Language>) : LanguageUiState()
    /** The server's list is not known yet: the retry area shows. */
    data class Refreshing(val isRefreshing: Boolean) : LanguageUiState()
    data class ShowAll(val showAll: Boolean) : LanguageUiState()
}

package app.language.dialog

import android.util.SparseArray
import com.evtalix.translator.domain.model.Language

/**
 * What the pickers' view models tell their collectors to show: LanguagePickerViewModel to
 * LanguageStateCollector, LanguageSelectViewModel to CameraLanguageSelectedDialog.
 */
sealed class LanguageUiState {
    data class Loading(val isLoading: Boolean) : LanguageUiState() {
        val visible: Boolean get() = isLoading
    }
    /** The list, and the index letters by adapter position (null while searching). */
    class Loaded(val languages: List<Language>, val indicators: SparseArray<String>?) : LanguageUiState()
    /** The camera picker's list, with its index letters by adapter position (null for search results). */
    class Languages(val languages: ArrayList<Language>, val indicators: SparseArray<String>?) : LanguageUiState()
    class Recent(val languages: List<Language>) : LanguageUiState()
    /** The server's list is not known yet: the retry area shows. */
    data class Refreshing(val isRefreshing: Boolean) : LanguageUiState()
    data class ShowAll(val showAll: Boolean) : LanguageUiState()
    class EmptyState(val visible: Boolean) : LanguageUiState()
    class Searching(val visible: Boolean) : LanguageUiState()
}

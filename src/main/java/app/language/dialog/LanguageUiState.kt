package app.language.dialog

import android.util.SparseArray
import com.evtalix.translator.domain.model.Language

/** What [LanguageSelectViewModel] shows in [CameraLanguageSelectedDialog]. */
sealed class LanguageUiState {
    /** The list, with its index letters by adapter position (null for search results). */
    class Languages(val languages: ArrayList<Language>, val indicators: SparseArray<String>?) : LanguageUiState()

    class Recent(val languages: List<Language>) : LanguageUiState()

    class Loading(val visible: Boolean) : LanguageUiState()

    class EmptyState(val visible: Boolean) : LanguageUiState()

    class Searching(val visible: Boolean) : LanguageUiState()
}

package app.edit

import app.language.dialog.LanguagePickerDialog
import com.evtalix.translator.domain.model.Language

/** The source picker's choice goes to the view model with the typed text (for auto-detect). */
class SourceLanguageSelectedListener(private val fragment: TranslationFragment) : LanguagePickerDialog.OnLanguageSelectedListener {
    override fun onLanguageSelected(language: Language, isFrom: Boolean) {
        fragment.viewModel?.handleViewAction(TranslationRequest.SourceLanguageSelected(isFrom, language, fragment.inputText()))
    }
}

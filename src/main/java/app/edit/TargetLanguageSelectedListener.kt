package app.edit

import app.language.dialog.LanguagePickerDialog
import com.evtalix.translator.domain.model.Language

/** The target picker's choice goes to the view model. */
class TargetLanguageSelectedListener(private val fragment: TranslationFragment) : LanguagePickerDialog.OnLanguageSelectedListener {
    override fun onLanguageSelected(language: Language, isFrom: Boolean) {
        fragment.viewModel?.handleViewAction(TranslationRequest.TargetLanguageSelected(isFrom, language))
    }
}

/*
 * Receives a language chosen in the dialog and stores it as the fragment's source or target
 * according to isSource. It then asks the fragment to refresh the matching label.
 */
package translator.language

import app.language.dialog.SimLangChoiceDialog
import app.weldemex.WeldeMexFragment
import com.evtalix.translator.domain.model.Language

class LanguagePickCallback(val isSource: Boolean, val fragment: WeldeMexFragment) : SimLangChoiceDialog.LanguageSelectListener {
    override fun onLanguageSelected(language: Language) {
        if (isSource) {
            fragment.sourceLanguage = language
        } else {
            fragment.targetLanguage = language
        }
        fragment.updateLanguageLabel(language, isSource)
    }
}

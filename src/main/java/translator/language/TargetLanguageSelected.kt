/*
 * Stores a newly emitted target language on the fragment and shows its name in the target label; a
 * missing binding skips only the label.
 */
package translator.language

import app.weldemex.WeldeMexFragment
import com.evtalix.translator.domain.model.Language
import java.util.Objects

class TargetLanguageSelected(val fragment: WeldeMexFragment) : Function1<Language, Unit> {
    override fun invoke(language: Language) {
        fragment.logTag
        Objects.toString(language)
        fragment.targetLanguage = language
        val targetNameTextView = fragment.binding?.targetLanguageText
        targetNameTextView?.text = language.name
    }
}

package translator.language

import app.weldemex.WeldeMexFragment
import com.evtalix.translator.domain.model.Language
import java.util.Objects

class TargetLanguageSelected(val fragment: WeldeMexFragment) : Function1<Language, Unit> {
    override fun invoke(p1: Language) {
        val fragment = fragment
        fragment.logTag
        Objects.toString(p1)
        // The field is always set. Only one target label is updated, and only when binding exists.
        fragment.targetLanguage = p1
        val targetNameTextView = fragment.binding?.targetLanguageText
        targetNameTextView?.text = p1.name
    }
}

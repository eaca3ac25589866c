package translator.language

import app.weldemex.WeldeMexFragment
import com.evtalix.translator.domain.model.Language
import java.util.Objects

class SourceLanguageSelected(val fragment: WeldeMexFragment) : Function1<Language?, Unit> {
    override fun invoke(p1: Language?) {
        val fragment = fragment
        fragment.logTag
        Objects.toString(p1)
        // The field is set even when binding is null. Both source views show the same name.
        fragment.sourceLanguage = p1
        val sourceNameTextView = fragment.binding?.sourceLanguageButton
        sourceNameTextView?.text = p1!!.name
        val sourceTitleTextView = fragment.binding?.sourceSubLabel
        sourceTitleTextView?.text = p1!!.name
    }
}

/*
 * Applies a source language that may arrive as null. It stores the language on the fragment, then
 * writes its name to both the source button and the source sub-label when the binding exists.
 */
package translator.language

import app.weldemex.WeldeMexFragment
import com.evtalix.translator.domain.model.Language
import java.util.Objects

class SourceLanguageSelected(val fragment: WeldeMexFragment) : Function1<Language?, Unit> {
    override fun invoke(language: Language?) {
        fragment.logTag
        Objects.toString(language)
        fragment.sourceLanguage = language
        val sourceNameTextView = fragment.binding?.sourceLanguageButton
        sourceNameTextView?.text = language!!.name
        val sourceTitleTextView = fragment.binding?.sourceSubLabel
        sourceTitleTextView?.text = language!!.name
    }
}

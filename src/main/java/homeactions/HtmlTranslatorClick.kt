/*
 * Click handler that opens the html_translator page while DebugLog is disabled, and otherwise
 * translates the fragment's current input text.
 */
package homeactions

import android.view.View
import data.DebugLog
import app.edit.TranslationFragment

class HtmlTranslatorClick(private val fragment: TranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!DebugLog.isEnabled()) {
            DebugLog.openPage(v.context, "html_translator")
            return
        }
        TranslationFragment.DEFAULT_MODE
        TranslationFragment.translateText(fragment, fragment.inputText())
    }
}

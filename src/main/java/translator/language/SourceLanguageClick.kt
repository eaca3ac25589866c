/*
 * Opens the source-side language picker with the current source language; any exception, such as
 * one from a null source, is dropped.
 */
package translator.language

import android.view.View
import app.weldemex.WeldeMexFragment

class SourceLanguageClick(val fragment: WeldeMexFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        try {
            WeldeMexFragment.showLanguagePicker(fragment, true, fragment.sourceLanguage!!.language)
        } catch (e: Exception) {
        }
    }
}

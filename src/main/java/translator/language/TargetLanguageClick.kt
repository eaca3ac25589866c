/*
 * Opens the language picker for the target side, preselecting the current target language code.
 */
package translator.language

import android.view.View
import app.weldemex.WeldeMexFragment

class TargetLanguageClick(val fragment: WeldeMexFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        WeldeMexFragment.showLanguagePicker(fragment, false, fragment.targetLanguage.language)
    }
}

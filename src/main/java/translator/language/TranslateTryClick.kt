package translator.language

import android.view.View
import app.weldemex.WeldeMexFragment

class TranslateTryClick(val fragment: WeldeMexFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Any exception, including one from an unset source language, is caught and the click does
        // nothing.
        try {
            WeldeMexFragment.showLanguagePicker(fragment, true, fragment.sourceLanguage!!.language)
        } catch (e: Exception) {
        }
    }
}

package translator.language

import android.view.View
import app.weldemex.WeldeMexFragment

class TargetLanguageClick(val fragment: WeldeMexFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val simul = fragment
        // Passes false for the target side with the current target language code, where the source
        // click passes true.
        WeldeMexFragment.showLanguagePicker(simul, false, simul.targetLanguage.language)
    }
}

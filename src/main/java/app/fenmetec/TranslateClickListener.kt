/*
 * Click handler that translates the panel's source text with its source language, passing the
 * result and input views to requestTranslation.
 */
package app.fenmetec

import android.view.View
import floatwindow.TranslatePanel

class TranslateClickListener(private val panel: TranslatePanel) : (View) -> Unit {
    override fun invoke(v: View) {
        TranslatePanel.requestTranslation(
            panel,
            panel.sourceLang,
            panel.sourceText?.text?.toString(),
            panel.resultView,
            panel.inputView
        )
    }
}

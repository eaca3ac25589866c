/*
 * Click handler that translates the panel's result text again with its target language; clicks
 * before a successful translation (translated false) do nothing.
 */
package app.fenmetec

import android.view.View
import floatwindow.TranslatePanel

class RetranslateClickListener(private val panel: TranslatePanel) : (View) -> Unit {
    override fun invoke(v: View) {
        if (panel.translated) {
            TranslatePanel.requestTranslation(
                panel,
                panel.targetLang,
                panel.targetText?.text?.toString(),
                panel.loadingView,
                panel.directionView
            )
        }
    }
}

/*
 * Click handler that saves the current target language via saveLanguage with the false flag, the
 * counterpart of ApplyLanguageAction.
 */
package app.callbacks

import android.view.View
import app.screen.ScreenTranslateActivity

class SetTargetLanguageAction(private val activity: ScreenTranslateActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        ScreenTranslateActivity.saveLanguage(activity, false, activity.targetLanguage.language)
    }
}

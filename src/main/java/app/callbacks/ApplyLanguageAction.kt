/*
 * Click handler that saves the activity's current source language via saveLanguage with the true
 * flag, swallowing any exception, including the one thrown when no source language is set.
 */
package app.callbacks

import android.view.View
import app.screen.ScreenTranslateActivity

class ApplyLanguageAction(private val activity: ScreenTranslateActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        try {
            val language = activity.sourceLanguage!!.language
            ScreenTranslateActivity.saveLanguage(activity, true, language)
        } catch (e: Exception) {
            // ignore
        }
    }
}

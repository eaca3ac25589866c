/*
 * Click handler that swaps the source and target languages and refreshes both sides of the UI; it
 * does nothing while no source language is set.
 */
package app.callbacks

import android.view.View
import app.screen.ScreenTranslateActivity

class SwapLanguageAction(private val activity: ScreenTranslateActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val source = activity.sourceLanguage
        if (source == null) return
        activity.sourceLanguage = activity.targetLanguage
        activity.targetLanguage = source
        // The !! cannot fail here, because sourceLanguage was just assigned from targetLanguage,
        // which is read without a null check.
        ScreenTranslateActivity.updateLanguageUi(activity, true, activity.sourceLanguage!!)
        ScreenTranslateActivity.updateLanguageUi(activity, false, activity.targetLanguage)
    }
}

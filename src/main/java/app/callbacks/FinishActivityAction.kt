/*
 * Click handler that finishes the given ScreenTranslateActivity; the clicked view is never read.
 */
package app.callbacks

import android.view.View
import app.screen.ScreenTranslateActivity

class FinishActivityAction(private val activity: ScreenTranslateActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

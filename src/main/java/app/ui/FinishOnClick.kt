/*
 * Click handler that finishes the activity, whichever view was clicked.
 */
package app.ui

import android.view.View
import page.InsetsActivity

internal class FinishOnClick(private val activity: InsetsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

/*
 * Click handler that disables the activity's root view and then shows guide dialog type 2.
 * Dismissing that dialog re-enables the root through EnableRootOnDismiss.
 */
package app.callbacks

import android.view.View
import app.dialog3.FunctionGuideDialog
import app.screen.ScreenTranslateActivity

class DisableRootShowDialog(private val activity: ScreenTranslateActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.binding?.root?.isEnabled = false
        val guideDialog = FunctionGuideDialog(activity, 2)
        guideDialog.setOnDismissListener(EnableRootOnDismiss(activity))
        guideDialog.show()
    }
}

/*
 * Click handler that does nothing while dialogVisible is set. Otherwise it sets dialogRequested
 * and shows guide dialog type 1, with GuideDismissListener handling its dismissal.
 */
package app.callbacks

import android.view.View
import app.dialog3.FunctionGuideDialog
import app.screen.ScreenTranslateActivity

class ShowDialogOnClick(private val activity: ScreenTranslateActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.dialogVisible) return
        activity.dialogRequested = true
        val guideDialog = FunctionGuideDialog(activity, 1)
        guideDialog.setOnDismissListener(GuideDismissListener(activity))
        guideDialog.show()
    }
}

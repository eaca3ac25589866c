package app.callbacks

import android.content.DialogInterface
import app.screen.ScreenTranslateActivity

/** Clears the page's guide flag when the guide closes, so the guide can be asked for again. */
class GuideDismissListener(private val activity: ScreenTranslateActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.dialogRequested = false
    }
}

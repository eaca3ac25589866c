/*
 * Dismiss listener that re-enables the activity's root view; it does nothing while the binding is
 * null.
 */
package app.callbacks

import android.content.DialogInterface
import app.screen.ScreenTranslateActivity

class EnableRootOnDismiss(private val activity: ScreenTranslateActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.binding?.root?.isEnabled = true
    }
}

/*
 * Turns a click into the dialog callback's onCopy; with no callback it does nothing.
 */
package app.dialog3

import android.view.View

class CameraResultCopyClickHandler(val dialog: CameraResultDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.callback?.onCopy(dialog)
    }

}

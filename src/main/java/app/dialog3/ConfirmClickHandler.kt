/*
 * Click callback that runs the dialog's optional confirm action, then dismisses it.
 */
package app.dialog3

import android.view.View

class ConfirmClickHandler(val dialog: MultipleChoiceDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.onConfirm?.invoke()
        dialog.dismiss()
    }
}

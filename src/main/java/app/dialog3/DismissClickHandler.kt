/*
 * Click callback that closes its MultipleChoiceDialog without running the confirm action.
 */
package app.dialog3

import android.view.View

class DismissClickHandler(val dialog: MultipleChoiceDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}

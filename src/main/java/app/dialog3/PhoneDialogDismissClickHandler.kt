/*
 * Click callback that closes its PhoneDialog; attached to the close button.
 */
package app.dialog3

import android.view.View

class PhoneDialogDismissClickHandler(val dialog: PhoneDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}

/*
 * Closes the language dialog when its close button is tapped, and does nothing else.
 */
package app.language.dialog

import android.view.View

/**
 * The close button of [CameraLanguageSelectedDialog].
 */
class DismissClickListener(private val dialog: CameraLanguageSelectedDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}

package app.language.dialog

import android.view.View

/**
 * The confirm button of [CameraLanguageSelectedDialog].
 */
class ConfirmClickListener(private val dialog: CameraLanguageSelectedDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // A row's tap already reports the pick, so confirming closes the sheet.
        dialog.dismiss()
    }
}

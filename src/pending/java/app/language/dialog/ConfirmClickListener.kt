package app.language.dialog

import android.view.View

/**
 * ConfirmClickListener part of [CameraLanguageSelectedDialog]
 */
class ConfirmClickListener(private val dialog: CameraLanguageSelectedDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Sends the current source and target pair. Nothing is sent when the view model is null.
        dialog.viewModel?.confirm(
            PickerParams.Request(
                dialog.sourceLanguage,
                dialog.targetLanguage,
                dialog.sourceCode,
                dialog.targetCode,
            ),
        )
    }
}

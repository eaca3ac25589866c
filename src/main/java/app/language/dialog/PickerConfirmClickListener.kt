/*
 * Asks the view model to confirm a selection built from the dialog's current mode, chosen language
 * code, show-all flag and recent languages.
 */
package app.language.dialog

import android.view.View

internal class PickerConfirmClickListener(private val dialog: LanguagePickerDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.viewModel?.confirm(
            PickerParams.Selection(
                dialog.mode,
                dialog.selectedLanguageCode,
                dialog.showAll,
                dialog.recentLanguages
            )
        )
    }
}

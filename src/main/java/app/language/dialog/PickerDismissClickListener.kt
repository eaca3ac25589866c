/*
 * Dismisses the language picker dialog whenever the bound view is tapped.
 */
package app.language.dialog

import android.view.View

internal class PickerDismissClickListener(private val dialog: LanguagePickerDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}

/*
 * Empties the dialog's search input, leaving focus and the keyboard as they are.
 */
package app.language.dialog

import android.view.View

internal class PickerClearTextClickListener(private val dialog: LanguagePickerDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.binding?.searchInput?.setText("")
    }
}

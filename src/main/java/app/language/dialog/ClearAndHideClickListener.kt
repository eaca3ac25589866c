/*
 * Hides the keyboard, empties and unfocuses the dialog's search input, then hides the tapped view
 * itself.
 */
package app.language.dialog

import android.view.View
import util.ViewUtils

internal class ClearAndHideClickListener(private val dialog: LanguagePickerDialog) : (View) -> Unit {
    override fun invoke(self: View) {
        ViewUtils.hideKeyboard(self)
        dialog.binding?.searchInput?.setText("")
        dialog.binding?.searchInput?.clearFocus()
        self.visibility = View.GONE
    }
}

/*
 * Resets the dialog's search when its cancel button is tapped: it hides the keyboard, empties and
 * unfocuses the search input, then hides the tapped button itself.
 */
package app.language.dialog

import android.view.View
import app.util.KeyboardUtils

/**
 * The search cancel button of [CameraLanguageSelectedDialog].
 */
class ClearSearchClickListener(private val dialog: CameraLanguageSelectedDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        KeyboardUtils.hideKeyboard(view)
        dialog.binding?.searchInput?.setText("")
        dialog.binding?.searchInput?.clearFocus()
        view.visibility = View.GONE
    }
}

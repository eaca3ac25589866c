package app.language.dialog

import android.view.View
import app.util.KeyboardUtils

/**
 * Click listener that hides the keyboard, clears and unfocuses the search input
 * and hides the clicked view.
 */
class SimLangClearSearchClickListener(private val dialog: SimLangChoiceDialog) : (View) -> Unit {
    override operator fun invoke(self : View) {
        KeyboardUtils.hideKeyboard(self)
        dialog.binding?.searchInput?.setText("")
        dialog.binding?.searchInput?.clearFocus()
        // The clicked view hides itself and must be shown again elsewhere before the next click.
        self.visibility = View.GONE
    }
}

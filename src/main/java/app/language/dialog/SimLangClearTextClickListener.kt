package app.language.dialog

import android.view.View

/**
 * Click listener that clears the search input.
 */
class SimLangClearTextClickListener(private val dialog: SimLangChoiceDialog) : (View) -> Unit {
    /**
     * Only the text is cleared; focus and keyboard stay as they are.
     */
    override operator fun invoke(it: View) {
        dialog.binding?.searchInput?.setText("")
    }
}

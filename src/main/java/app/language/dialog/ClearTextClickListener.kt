package app.language.dialog

import android.view.View

/**
 * Clears the search text of [CameraLanguageSelectedDialog].
 */
class ClearTextClickListener(private val dialog: CameraLanguageSelectedDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Empties the search field but leaves focus and keyboard as they are.
        dialog.binding?.searchInput?.setText("")
    }
}

package app.language.dialog

import android.view.View

/**
 * Click listener that dismisses the dialog.
 */
class SimLangDismissClickListener(private val dialog: SimLangChoiceDialog) : (View) -> Unit {
    /**
     * Closes the dialog without calling saveLanguage, unlike the confirm listener.
     */
    override operator fun invoke(it : View) {
        dialog.dismiss()
    }
}

package app.language.dialog

import android.view.View

/**
 * Click listener that saves the chosen language for the current page.
 */
class SimLangConfirmClickListener(private val dialog: SimLangChoiceDialog) : (View) -> Unit {
    override operator fun invoke(it : View) {
        // The view model decides what to save from the page that opened this dialog.
        dialog.viewModel.saveLanguage(dialog.fromPage)
    }
}

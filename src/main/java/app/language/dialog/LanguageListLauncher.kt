package app.language.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the language list flow of the dialog while its lifecycle is at least CREATED.
 */
class LanguageListLauncher(private val dialog: SimLangChoiceDialog) {
    /**
     * Does not return until the dialog is destroyed, since CREATED is only left on destroy.
     */
    suspend fun launch() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Collect the language list for this lifecycle window
            LanguageListFlowCollector(dialog).collect()
        }
    }
}

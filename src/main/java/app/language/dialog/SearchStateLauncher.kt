package app.language.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the search state flow of the dialog while its lifecycle is at least CREATED.
 */
class SearchStateLauncher(private val dialog: SimLangChoiceDialog) {
    suspend fun launch() {
        // Does not return until the dialog is destroyed, since CREATED is only left on destroy.
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Collect the search state for this lifecycle window
            SearchStateFlowCollector(dialog).collect()
        }
    }
}

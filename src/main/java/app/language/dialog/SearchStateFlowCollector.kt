package app.language.dialog

/**
 * Collects the view model's search state into a [SearchStateEmitter].
 */
class SearchStateFlowCollector(private val dialog: SimLangChoiceDialog) {
    /**
     * Suspends while the flow runs; one emitter handles every emitted state.
     */
    suspend fun collect() {
        dialog.viewModel.searchState.collect(
            SearchStateEmitter(dialog)
        )
    }
}

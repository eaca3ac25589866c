package app.language.dialog

/**
 * Collects the view model's language list into a [LanguageListEmitter].
 */
class LanguageListFlowCollector(private val dialog: SimLangChoiceDialog) {
    /**
     * Suspends while the flow runs; one emitter handles every emitted list.
     */
    suspend fun collect() {
        dialog.viewModel.languages.collect(
            LanguageListEmitter(dialog)
        )
    }
}

package app.language.dialog

/** The debounced search of [CameraLanguageSelectedDialog]: looks [keyword] up in the list. */
class SearchRunnable(private val dialog: CameraLanguageSelectedDialog, private val keyword: String) : Runnable {
    override fun run() {
        dialog.viewModel?.dispatch(LanguageSelectAction.Search(keyword))
    }
}

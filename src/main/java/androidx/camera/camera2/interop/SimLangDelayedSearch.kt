package androidx.camera.camera2.interop

import app.language.dialog.SimLangChoiceDialog

/** A delayed search of the language sheet: kind 2 filters its list by [keyword]. */
class SimLangDelayedSearch(private val target: Any, private val keyword: String, private val kind: Int) : Runnable {
    override fun run() {
        (target as SimLangChoiceDialog).viewModel.search(keyword)
    }
}

package androidx.camera.core.impl

import app.language.dialog.LanguagePickerDialog

/** The picker's delayed search (kind 1): runs the keyword through the dialog's view model. */
class PickerDelayedSearch(private val target: Any, private val keyword: String, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) (target as LanguagePickerDialog).viewModel?.search(keyword)
    }
}

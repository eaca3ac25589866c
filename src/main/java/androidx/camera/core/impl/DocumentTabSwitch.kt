package androidx.camera.core.impl

import mainscreen.TranslationPresenter

/** A follow-up posted to the main thread; [kind] tells what it does with [target]. */
class DocumentTabSwitch(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (target as TranslationPresenter).switchTab(TranslationPresenter.TAB_DOCUMENT)
        }
    }
}

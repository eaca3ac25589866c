package androidx.core.widget

import mainscreen.TranslationPresenter

/** A follow-up posted to the main thread; [kind] tells what it does with [target]. */
class O(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as TranslationPresenter).switchTab(TranslationPresenter.TAB_VOICE)
        }
    }
}

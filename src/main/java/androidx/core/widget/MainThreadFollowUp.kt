package androidx.core.widget

import app.weldemex.WeldeMexFragment
import mainscreen.TranslationPresenter

/** A follow-up posted to the main thread; [kind] tells what it does with [target]. */
class MainThreadFollowUp(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The simultaneous page's time limits ran out: the session ends.
            1 -> (target as WeldeMexFragment).apply {
                stopTranslation()
                updateUiForMode()
            }
            4 -> (target as TranslationPresenter).switchTab(TranslationPresenter.TAB_VOICE)
        }
    }
}

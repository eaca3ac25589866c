package androidx.activity

import mainscreen.TranslationPresenter

/** A follow-up posted to the main thread; [kind] tells what it does with [target]. */
class PhotoTabSwitch(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (target as TranslationPresenter).switchTab(TranslationPresenter.TAB_PHOTO)
        }
    }
}

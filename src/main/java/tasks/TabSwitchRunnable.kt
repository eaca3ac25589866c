package tasks

import mainscreen.TranslationPresenter

/** Switches the presenter to [tab]'s page. */
class TabSwitchRunnable(private val presenter: TranslationPresenter, private val tab: Int) : Runnable {
    override fun run() {
        presenter.switchTab(tab)
    }
}

package app.fenmetec

import floatwindow.TranslatePanel

/**
 * Kind 0: opens the panel's result area with the loading shown, while the source is still being
 * typed.
 */
class ShowLoadingRunnable(private val panel: TranslatePanel, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            TranslatePanel.setViewShown(panel.resultView, true)
            panel.setLoading(true)
        }
    }
}

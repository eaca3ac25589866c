package app.fenmetec

import floatwindow.TranslatePanel

/**
 * Types [text] into the panel's source text, a few characters every [DELAY_MS] ms, and then asks
 * for its translation. A newer drag replaces the panel's runnable, and this one stops.
 */
class TypingRunnable(private val panel: TranslatePanel, private val text: String) : Runnable {
    private var typed = 0

    override fun run() {
        if (panel.typingRunnable !== this) return
        TranslatePanel.setViewShown(panel.inputView, true)
        typed = minOf(text.length, typed + STEP)
        panel.sourceText?.text = text.substring(0, typed)
        if (typed < text.length) {
            panel.postDelayed(this, DELAY_MS)
        } else {
            panel.typingRunnable = null
            TranslateClickListener(panel).invoke(panel)
        }
    }

    companion object {
        const val STEP = 2
        const val DELAY_MS = 30L
    }
}

package app.language.dialog

/**
 * Moves the letter indicator when the decoration reports a letter change.
 */
class IndicatorChangeListener(private val dialog: SimLangChoiceDialog) : PinYinHeaderDecoration.OnLetterChangedListener {
    override fun onLetterChanged(index: Int, content: String) {
        // Index 0 or below selects the first indicator by position; larger indexes select by
        // letter.
        if (index > 0) {
            dialog.binding?.indicatorView?.setOutChangeIndex(content)
        } else {
            dialog.binding?.indicatorView?.setOutChangeIndex(0)
        }
    }
}

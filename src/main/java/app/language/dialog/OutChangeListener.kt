package app.language.dialog

/**
 * Moves the letter indicator of [CameraLanguageSelectedDialog] when the decoration reports a
 * letter change.
 */
class OutChangeListener(private val dialog: CameraLanguageSelectedDialog) :
    PinYinHeaderDecoration.OnLetterChangedListener {
    override fun onLetterChanged(position: Int, content: String) {
        // Position 0 resets the indicator to index 0. Later positions select by letter content.
        if (position > 0) {
            dialog.binding?.indicatorView?.setOutChangeIndex(content)
        } else {
            dialog.binding?.indicatorView?.setOutChangeIndex(0)
        }
    }
}

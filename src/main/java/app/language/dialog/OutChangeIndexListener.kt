/*
 * Forwards letter changes from PinYinHeaderDecoration to the dialog's indicator view, so the side
 * index follows scrolling of the list.
 */
package app.language.dialog

internal class OutChangeIndexListener(private val dialog: LanguagePickerDialog) : PinYinHeaderDecoration.OnLetterChangedListener {
    override fun onLetterChanged(index: Int, content: String) {
        dialog.logger.d("onLetterChanged: index=$index, content=$content")
        // Zero or negative indices reset the indicator by position 0 instead of by letter text.
        if (index > 0) {
            dialog.binding?.indicatorView?.setOutChangeIndex(content)
        } else {
            dialog.binding?.indicatorView?.setOutChangeIndex(0)
        }
    }
}

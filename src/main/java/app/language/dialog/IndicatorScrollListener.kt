/*
 * Turns an indicator index into an adapter position through the keys of the titles SparseArray,
 * then scrolls that position to the top of the list with zero offset.
 */
package app.language.dialog

import android.util.SparseArray
import widget.IndicatorView

/**
 * Scrolls the list of [CameraLanguageSelectedDialog] to the letter picked on the indicator.
 */
class IndicatorScrollListener(
    private val titles: SparseArray<String>,
    private val dialog: CameraLanguageSelectedDialog,
) :
    IndicatorView.OnIndicatorIndexChangeListener {
    override fun onIndicatorIndexChanged(index: Int) {
        // keyAt is only read for non-negative indices, and any negative index scrolls back to
        // position 0.
        if (index >= 0) {
            val position = titles.keyAt(index)
            dialog.layoutManager?.scrollToPositionWithOffset(position, 0)
        } else {
            dialog.layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }
}

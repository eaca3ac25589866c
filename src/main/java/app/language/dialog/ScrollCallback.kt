/*
 * Maps an index-bar selection to a list scroll: index n scrolls the n-th key of headerPositionList
 * to the top, and a negative index scrolls to row 0.
 */
package app.language.dialog

import android.util.SparseArray
import widget.IndicatorView

class ScrollCallback(
    private val headerPositionList: SparseArray<String>,
    private val target: SimLangChoiceDialog
) : IndicatorView.OnIndicatorIndexChangeListener {
    override fun onIndicatorIndexChanged(index: Int) {
        if (index >= 0) {
            val targetPosition = headerPositionList.keyAt(index)
            target.layoutManager?.scrollToPositionWithOffset(targetPosition, 0)
        } else {
            target.layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }
}

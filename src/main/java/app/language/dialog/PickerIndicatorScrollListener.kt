/*
 * Scrolls the dialog's language list to the section that was picked in the side indicator.
 */
package app.language.dialog

import android.util.SparseArray
import app.ui2.IndicatorView

internal class PickerIndicatorScrollListener(
    private val indicatorTitles: SparseArray<String>,
    private val dialog: LanguagePickerDialog
) : IndicatorView.OnIndicatorIndexChangeListener {
    override fun onIndexChanged(index: Int) {
        dialog.logger.d("onIndicatorIndexChanged: $index")
        // The index counts entries in the SparseArray and its key is the list position, so index 2
        // with keys 0, 5, 12 scrolls to 12; negative scrolls to top.
        if (index >= 0) {
            val position = indicatorTitles.keyAt(index)
            dialog.layoutManager?.scrollToPositionWithOffset(position, 0)
        } else {
            dialog.layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }
}

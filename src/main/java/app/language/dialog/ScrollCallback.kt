package app.language.dialog

import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import widget.IndicatorView

class ScrollCallback(
    private val headerPositionList: SparseArray<String>,
    private val target: SimLangChoiceDialog
) : IndicatorView.OnIndicatorIndexChangeListener {
    /**
     * A negative index scrolls back to the top. Otherwise the key at that index is the section's
     * header position, and it scrolls to the top edge.
     */
    override fun onIndicatorIndexChanged(index: Int) {
        if (index >= 0) {
            val targetPosition = headerPositionList.keyAt(index)
            val layoutManager: LinearLayoutManager? = target.layoutManager
            layoutManager?.scrollToPositionWithOffset(targetPosition, 0)
        } else {
            val layoutManager: LinearLayoutManager? = target.layoutManager
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }
}

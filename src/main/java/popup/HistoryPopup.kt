package popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evtalix.translator.R

/** The long-press menu of a history row: copy its translation or delete it. */
class HistoryPopup(context: Context) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.history_popup, null),
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    interface Callback {
        fun onCopy()
        fun onDelete()
    }

    var listener: Callback? = null

    init {
        contentView!!.requireViewById<View>(R.id.popup_copy).setOnClickListener { dismiss(); listener?.onCopy() }
        contentView!!.requireViewById<View>(R.id.popup_delete).setOnClickListener { dismiss(); listener?.onDelete() }
    }

    /**
     * Shows the menu below [anchor]'s screen position [location] ([above] puts it above), kept
     * [edge] px from the screen's sides, [margin] px from the row, at most [maxWidth] px wide.
     */
    fun showAtLocation(anchor: View, above: Boolean, location: IntArray, edge: Int, margin: Int, maxWidth: Int) {
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val x = maxOf(edge, location[0])
        val y = if (above) location[1] - contentView.measuredHeight - margin else location[1] + anchor.height + margin
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }
}

package popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.evtalix.translator.R

/** The long-press menu of a history row: copy and delete, reported to [listener] by index (0 copy, 1 delete). */
class HistoryPopup(activity: Activity) : PopupWindow(activity) {
    fun interface Listener {
        fun onItemClick(index: Int)
    }

    var listener: Listener? = null

    init {
        val row = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
        listOf(android.R.string.copy, R.string.history_delete).forEachIndexed { index, label ->
            row.addView(TextView(activity).apply {
                setText(label)
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    dismiss()
                    listener?.onItemClick(index)
                }
            })
        }
        contentView = row
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    /** Shows the menu at [location] (screen x, y), moved by [offsetX]/[offsetY], above the row unless [below]. */
    fun show(anchor: View, below: Boolean, location: IntArray, gravity: Int, offsetX: Int, offsetY: Int) {
        val y = if (below) location[1] + anchor.height + offsetY else location[1] - contentView.measuredHeight - offsetY
        showAtLocation(anchor, Gravity.TOP or Gravity.START, location[0] + offsetX, y)
    }
}

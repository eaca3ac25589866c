/*
 * Turns a dp size into a RecyclerView row gap. The builder converts dp to px once, at build time,
 * and the decoration adds that gap above each row.
 */
package layout

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Builds the space between a list's rows: [size] dp, drawn empty when [asSpace]. */
class DividerBuilder(private val context: Context) {
    var asSpace = false
    private var sizeDp = 0

    fun size(dp: Int) = apply { sizeDp = dp }

    /**
     * Rounds dp to the nearest px: 7 dp at density 1.5 gives 10.5, plus 0.5 is 11.
     */
    fun build(): Divider = Divider((sizeDp * context.resources.displayMetrics.density + 0.5f).toInt())

    class Divider(private val px: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Row 0 and detached views (position -1) get no offset, so gaps fall only between
            // rows.
            if (parent.getChildAdapterPosition(view) > 0) outRect.top = px
        }

        fun addTo(list: RecyclerView) = list.addItemDecoration(this)
    }
}

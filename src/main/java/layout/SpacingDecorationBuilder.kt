package layout

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the gaps of a list: [setSpacing] dp between rows, and optionally before the first
 * (header), after the last row and after a footer.
 */
class SpacingDecorationBuilder(private val context: Context) {
    var drawHeader = false
    var drawFooter = false
    var drawLast = false
    private var spacingDp = 0

    fun setSpacing(dp: Int) {
        spacingDp = dp
    }

    fun build(): Decoration = Decoration((spacingDp * context.resources.displayMetrics.density + 0.5f).toInt(), drawHeader, drawLast || drawFooter)

    class Decoration(private val px: Int, private val before: Boolean, private val after: Boolean) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position > 0 || before) outRect.top = px
            if (after && position == state.itemCount - 1) outRect.bottom = px
        }

        fun attachTo(list: RecyclerView) = list.addItemDecoration(this)
    }
}

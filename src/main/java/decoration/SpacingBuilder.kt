package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the spacing between list rows: [spaceSize] dp between rows, and before the first
 * ([showFirst]) and after the last ([showLast]). [spaceOnly]: space, no drawn divider.
 */
class SpacingBuilder(private val context: Context) {
    var spaceOnly = false
    var showFirst = false
    var showLast = false
    private var size = 0

    fun spaceSize(dp: Int) {
        size = (dp * context.resources.displayMetrics.density).toInt()
    }

    fun build() = SpaceDecoration(size, showFirst, showLast)

    class SpaceDecoration(private val size: Int, private val first: Boolean, private val last: Boolean) : RecyclerView.ItemDecoration() {
        fun bindTo(recyclerView: RecyclerView) = recyclerView.addItemDecoration(this)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            outRect.top = if (position > 0 || first) size else 0
            outRect.bottom = if (position == count - 1 && last) size else 0
        }
    }
}

/*
 * Reserves builder.size pixels before every item except the first. When builder.drawable is set,
 * it is painted into the strip left of each child after the first visible one; without a drawable
 * the gap stays empty.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Space of [Builder.size] px between a list's items, filled with [Builder.drawable]. */
class DividerItemDecoration(private val builder: Builder) : RecyclerView.ItemDecoration() {
    class Builder(val context: Context) {
        var color = Color.TRANSPARENT
        var drawable: Drawable? = null
        var size = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adapter position 0 gets no offset, so three items get two gaps.
        if (parent.getChildAdapterPosition(view) == 0) return
        // Any layout manager that is not a LinearLayoutManager counts as vertical, giving a top
        // gap.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL
        if (horizontal) outRect.left = builder.size else outRect.top = builder.size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = builder.drawable ?: return
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            drawable.setBounds(child.left - builder.size, child.top, child.left, child.bottom)
            drawable.draw(c)
        }
    }
}

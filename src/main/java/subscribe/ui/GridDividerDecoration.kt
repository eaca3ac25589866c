/*
 * Reserves space between the cells of a RecyclerView grid or staggered grid and paints a drawable
 * into it. The constructor takes the drawable, gap size and orientation from the holder.
 * getItemOffsets reserves strips around each item, and onDraw paints the drawable into those same
 * strips, so the offset and drawing formulas must change together. With any other layout manager,
 * or with no drawable, no offsets are set and nothing is painted.
 */
package subscribe.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDividerDecoration(holder: BackgroundDrawableHolder) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var spacing = ServiceLocator.dpToPx(1)
    /**
     * Orientation 1 uses the first branch of getItemOffsets and the second branch of onDraw;
     * orientation 0 uses the other branch of each.
     */
    private var orientation = 1 // 默认为垂直分割线
    private val itemRect = Rect()

    /**
     * style decides which holder fields become spacing and orientation. For 0, level is the gap
     * and dimension is the orientation; otherwise the two swap. Both branches overwrite the
     * defaults above.
     */
    init {
        val style = holder.style
        if (style == 0) {
            divider = holder.background
            spacing = holder.level
            orientation = holder.dimension
        } else {
            divider = holder.background
            spacing = holder.dimension
            orientation = holder.level
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
// 获取布局管理器和跨度数量
        val layoutManager = parent.layoutManager
        val spanCount = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanCount
            }

            is StaggeredGridLayoutManager -> {
                layoutManager.spanCount
            }

            else -> {
                -1
            }
        }
// 计算边距
        val margin = (spanCount - 1) * spacing / spanCount
        // -1 marks an unsupported layout manager, and all four offsets are zeroed, since
        // outRect[0, 0, 0] = 0 calls Rect.set(0, 0, 0, 0).
        if (spanCount < 0) {
            outRect[0, 0, 0] = 0
            return
        }
// 获取适配器和项目数量
        val adapter = parent.adapter
        val count = adapter?.itemCount ?: 0
        // The layout position is read from the child's layout params, and position % spanCount is
        // used as the item's column.
        val newPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        if (this.orientation == 1) {// 垂直分割线
            // Decides whether the item is in the last row, which gets no bottom gap. With 7 items
            // and 3 spans, mod is 1 and line is 3, so only position 6 passes position+1 > 6. With
            // 6 items, column is 2, so positions 3 to 5 pass position+1 > 3.
            val mod = count % spanCount
            var needSpace = true
            if (mod > 0) {
                val line = count / spanCount + 1
                if (newPosition + 1 > spanCount * (line - 1)) {
                    needSpace = false
                }
            } else if (mod == 0) {
                val column = count / spanCount
                if (newPosition + 1 > (column - 1) * spanCount) {
                    needSpace = false
                }
            }
            if (!needSpace) {
                // margin is each item's share of one row's gaps: spanCount-1 gaps of spacing
                // spread over spanCount items. left grows by spacing-margin per column and right
                // takes the rest. With spacing 12 and 3 spans, margin is 8 and the step is 4, so
                // the columns get (0,8), (4,4) and (8,0). Adjacent gaps are 8+4 and 4+8, both 12.
                val columnStep = spacing - margin
                outRect.left = newPosition % spanCount * columnStep
                outRect.top = 0
                outRect.right = margin - outRect.left
                outRect.bottom = 0
            } else {
                val columnStep = spacing - margin
                outRect.left = newPosition % spanCount * columnStep
                outRect.top = 0
                outRect.right = margin - outRect.left
                // Rows other than the last also reserve spacing below, which onDraw fills with the
                // bottom line.
                outRect.bottom = spacing
            }
        } else {// 水平分割线
            // The same split runs along the vertical axis, with position % spanCount as the row
            // index, and every item reserves spacing on its right.
            outRect.left = 0
            val rowStep = spacing - margin
            outRect.top = newPosition % spanCount * rowStep
            outRect.right = spacing
            outRect.bottom = margin - outRect.top
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
// 获取布局管理器和跨度数量
        val layoutManager = parent.layoutManager
        val spanCount = when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanCount
            }

            is StaggeredGridLayoutManager -> {
                layoutManager.spanCount
            }

            else -> {
                -1
            }
        }
        // Returning before save keeps canvas.save and canvas.restore paired.
        if (spanCount < 0) return
        canvas.save()
// 绘制水平分割线
        if (this.orientation == 0) {
            // This branch paints the strips reserved by the second branch of getItemOffsets,
            // inside bounds that include those offsets. With margin 8: the first row gets an
            // 8-pixel strip at the bottom, a middle row gets 4 at top and bottom, the last row
            // gets 8 at the top, and each gets a spacing-wide strip at its right.
            divider?.let { divider ->
// 计算边距
                val marginVal = (spanCount - 1) * spacing / spanCount
                val childCount = parent.childCount
                // The row is taken from i, the index among attached children, not from the adapter
                // position.
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    parent.getDecoratedBoundsWithMargins(child, itemRect)
                    if (i % spanCount == 0) { // 第一列
                        divider.setBounds(itemRect.left, itemRect.bottom - marginVal, itemRect.right, itemRect.bottom)
                        divider.draw(canvas)
                        divider.setBounds(
                            itemRect.right - spacing,
                            itemRect.top,
                            itemRect.right,
                            itemRect.bottom - marginVal
                        )
                        divider.draw(canvas)
                    } else if ((i + 1) % spanCount == 0) { // 最后一列
                        divider.setBounds(itemRect.left, itemRect.top, itemRect.right, itemRect.top + marginVal)
                        divider.draw(canvas)
                        divider.setBounds(
                            itemRect.right - spacing,
                            itemRect.top + marginVal,
                            itemRect.right,
                            itemRect.bottom
                        )
                        divider.draw(canvas)
                    } else { // 中间列
                        divider.setBounds(
                            itemRect.left,
                            itemRect.top,
                            itemRect.right,
                            itemRect.top + (marginVal / 2)
                        )
                        divider.draw(canvas)
                        divider.setBounds(
                            itemRect.left,
                            itemRect.bottom - (marginVal / 2),
                            itemRect.right,
                            itemRect.bottom
                        )
                        divider.draw(canvas)
                        divider.setBounds(
                            itemRect.right - spacing,
                            itemRect.top + (marginVal / 2),
                            itemRect.right,
                            itemRect.bottom - (marginVal / 2)
                        )
                        divider.draw(canvas)
                    }
                    // When the last attached child does not end its group, an extra marginVal
                    // strip is painted just below its bounds.
                    if (i == childCount - 1 && (i + 1) % spanCount != 0) {
                        divider.setBounds(
                            itemRect.left,
                            itemRect.bottom,
                            itemRect.right,
                            itemRect.bottom + marginVal
                        )
                        divider.draw(canvas)
                    }
                }
            }
        } else { // 垂直分割线
            // This branch pairs with the orientation-1 offsets. It paints a spacing-high bottom
            // line for rows other than the last, and marginVal-wide side strips, or half of that
            // on each side for middle columns.
            divider?.let { divider ->
                val marginVal = (spanCount - 1) * spacing / spanCount
// 获取适配器和项目数量
                val childCount = parent.adapter?.itemCount ?: 0
// 获取可见的子项数量
                val viewCount = parent.childCount
                // childCount here is the adapter's item count and feeds only the last-row test;
                // viewCount is the number of attached children being drawn.
                for (i in 0 until viewCount) {
                    val child = parent.getChildAt(i)
                    val itemPosition = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                    parent.getDecoratedBoundsWithMargins(child, itemRect)
                    // hasBottomLine is true when the item is not in the last row and so gets a
                    // bottom line. With 7 items and 3 spans that is positions 0 to 5; with 6 items,
                    // 0 to 2.
                    val remainder = childCount % spanCount
                    val col = childCount / spanCount
                    val hasBottomLine = if (remainder > 0) {
                        itemPosition + 1 <= spanCount * col
                    } else if (remainder == 0) {
                        itemPosition + 1 <= spanCount * (col - 1)
                    } else {
                        true
                    }
                    if (hasBottomLine) {
// 绘制底部分割线
                        divider.setBounds(itemRect.left, itemRect.bottom - spacing, itemRect.right, itemRect.bottom)
                        divider.draw(canvas)
                    }
// 绘制垂直分割线
                    if (i % spanCount == 0) { // 第一列
                        // The column comes from the child index i, while the bottom-line test
                        // above uses the layout position.
                        divider.setBounds(itemRect.right - marginVal, itemRect.top, itemRect.right, itemRect.bottom)
                        divider.draw(canvas)
                    } else if ((i + 1) % spanCount == 0) { // 最后一列
                        divider.setBounds(itemRect.left, itemRect.top, itemRect.left + marginVal, itemRect.bottom)
                        divider.draw(canvas)
                    } else { // 中间列
                        divider.setBounds(
                            itemRect.left,
                            itemRect.top,
                            itemRect.left + (marginVal / 2),
                            itemRect.bottom
                        ) // 左边
                        divider.draw(canvas)
                        divider.setBounds(
                            itemRect.right - (marginVal / 2),
                            itemRect.top,
                            itemRect.right,
                            itemRect.bottom
                        ) // 右边
                        divider.draw(canvas)
                    }
                    // As in the other branch, a last child that does not end its row gets a
                    // marginVal strip just right of its bounds.
                    if (i == viewCount - 1 && (i + 1) % spanCount != 0) {
                        divider.setBounds(
                            itemRect.right,
                            itemRect.top,
                            itemRect.right + marginVal,
                            itemRect.bottom
                        )
                        divider.draw(canvas)
                    }
                }
            }
        }
        canvas.restore()
    }

    companion object {
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}

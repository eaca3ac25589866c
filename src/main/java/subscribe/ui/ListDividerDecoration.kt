/*
 * Adds a divider after every RecyclerView item except the adapter's last. getItemOffsets reserves
 * dividerSize pixels below each item for VERTICAL orientation, or to its right for any other
 * value. onDraw paints the holder's drawable into exactly that reserved strip. Orientation, size
 * and drawable are read once from the BackgroundDrawableHolder in init, so both methods use the
 * same values. The two methods must also agree on which item is last, or a line is drawn with no
 * space kept for it, or space is left blank.
 */
package subscribe.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(holder: BackgroundDrawableHolder) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child in onDraw instead of allocating a Rect per item.
     */
    private val bounds = Rect()
    private val orientation: Int
    private val dividerSize: Int
    private val divider: Drawable

    companion object {
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    init {

        // Style 0 reads orientation from holder.level and size from holder.dimension; any other
        // style swaps these two fields.
        orientation = when (holder.style) {
            // Example: style 0 with level 1 and dimension 4 gives VERTICAL (1) and a 4-pixel
            // divider; style 1 with the same holder gives orientation 4, which takes the
            // horizontal path, and a size of 1.
            0 -> {
                holder.level
            }
            else -> {
                holder.dimension
            }
        }
        divider = holder.background
        this.dividerSize = when (holder.style) {
            0 -> {
                holder.dimension
            }
            else -> {
                holder.level
            }
        }

    }


    /**
     * With no adapter itemCount is 0, so a view at NO_POSITION (-1) matches itemCount - 1 and gets
     * no offset.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //得到当前view的位置
        val itemPosition = parent.getChildAdapterPosition(view)
        //获取item的总数
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        /*判断当前方向
        *  如果是线性垂直方向，则设置item的bottom距离为自定义divider的高度；
        *  如果是线性水平方向，则设置item的right距离为自定义divider的宽度；
        */
        if (orientation == OrientationHelper.VERTICAL) {
            val position = parent.getChildAdapterPosition(view) //获得子项的位置
            if (itemPosition == itemCount - 1) {
                // The indexed assignment calls Rect.set(left, top, right, bottom), so this clears
                // all four sides.
                outRect[0, 0, 0] = 0
            } else {
                // Only the bottom is inset, by dividerSize.
                outRect[0, 0, 0] = dividerSize
            }
        } else {
            if (itemPosition == itemCount - 1) {
                outRect[0, 0, 0] = 0
            } else {
                // Only the right is inset, by dividerSize.
                outRect[0, 0, dividerSize] = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //如果为空就直接返回
        if (parent.layoutManager == null) {
            return
        }
        val dividerSize = dividerSize
        val bounds = bounds
        //如果为Y轴方向就是横线
        if (orientation == OrientationHelper.VERTICAL) {
            // save and restore bracket the padding clip, so the clip does not stay on the canvas
            // after this decoration draws.
            c.save()
            val left: Int
            val right: Int
            //判断recyclerView是否为padding，设置偏移量
            if (parent.clipToPadding) {
                // Lines span only the area inside the horizontal padding, and the clip also keeps
                // them out of the top and bottom padding.
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                c.clipRect(left, parent.paddingTop, right,
                        parent.height - parent.paddingBottom)
            } else {
                left = 0
                right = parent.width
            }
            val childCount: Int = parent.childCount
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                // The last adapter item gets no line, as it gets no offset in getItemOffsets.
                if (parent.getChildAdapterPosition(child) != (parent.adapter?.itemCount ?: 0) - 1) {
                    //计算divider最后绘制的Top坐标值
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // Decorated bounds include the offset from getItemOffsets, so the strip is
                    // their last dividerSize pixels; with bottom 200, size 2 and translationY 0,
                    // the line runs from 198 to 200. Adding translationY keeps the line under an
                    // item that is being animated.
                    val bottom = bounds.bottom + Math.round(child.translationY)
                    val top = bottom - dividerSize
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(c)
                }
            }
            c.restore()
        } else { //否则就是竖线
            c.save()
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                c.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount: Int = parent.childCount
            // As in the vertical branch, the last adapter item, which has no right offset, gets no
            // line.
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Mirrors the vertical branch along x: the strip ends at the decorated right edge
                // plus translationX.
                val right = bounds.right + Math.round(child.translationX)
                val left = right - dividerSize
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
            c.restore()
        }
    }
}

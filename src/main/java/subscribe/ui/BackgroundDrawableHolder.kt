/*
 * Picks a background drawable from one of two theme attribute arrays, chosen by style, and fills
 * two integer fields whose values trade places between the branches. A missing theme drawable
 * falls back to a solid white colour from the app context, and setBackgroundColor later replaces
 * the drawable outright.
 */
package subscribe.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.base.subscribe.SubInitManager

/**
 * 背景 drawable 容器：[style] 为 1 时使用 GridDividerDecoration.ATTRS，
 * 否则使用 ListDividerDecoration.ATTRS；主题未提供 drawable 时回退到 SubInitManager.appContext 的 white 纯色；
 * setBackgroundColor 更新背景色。
 */
class BackgroundDrawableHolder(ctx: Context, val style: Int) {

    var background: Drawable
    var dimension: Int = 0
    var level: Int = 0

    init {
        if (style != 1) {
            dimension = ServiceLocator.dpToPx(1)
            level = 1
            background = resolveBackground(ctx, ListDividerDecoration.ATTRS)
        } else {
            dimension = 1
            level = ServiceLocator.dpToPx(1)
            background = resolveBackground(ctx, GridDividerDecoration.ATTRS)
        }
    }

    /**
     * Reads only index 0 of attrs from the context's theme. The TypedArray is recycled after the
     * drawable is taken, because typed arrays are pooled and must not be used after recycling.
     */
    private fun resolveBackground(ctx: Context, attrs: IntArray): Drawable {
        val a = ctx.obtainStyledAttributes(attrs)
        val d = a.getDrawable(0)
        val resolved = d ?: ColorDrawable(SubInitManager.appContext.getColor(android.R.color.white))
        a.recycle()
        return resolved
    }

    /**
     * The color argument goes to getColor, so it must be a colour resource id, not an ARGB value.
     * Every style value builds the same ColorDrawable.
     */
    fun setBackgroundColor(color: Int) {
        when (style) {
            0 -> background = ColorDrawable(SubInitManager.appContext.getColor(color))
            else -> background = ColorDrawable(SubInitManager.appContext.getColor(color))
        }
    }
}

/*
 * Returns the Drawable given to the constructor for every divider, whatever the divider or grid.
 */
package app.grid.decor

import android.graphics.drawable.Drawable
import layout.Divider
import layout.GridSpec

/**
 * 不区分分割线位置，始终返回同一个绘制图形
 */
class DividerDrawableProvider(val drawable: Drawable) : DrawableProvider {
    override fun getDrawable(divider: Divider, grid: GridSpec): Drawable {
        return drawable
    }
}

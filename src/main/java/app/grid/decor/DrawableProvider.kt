package app.grid.decor

import android.graphics.drawable.Drawable
import layout.Divider
import layout.GridSpec

/**
 * Gives the drawable that paints a divider of a grid.
 */
interface DrawableProvider {
    fun getDrawable(divider: Divider, grid: GridSpec): Drawable
}

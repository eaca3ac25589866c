package app.grid.cache

import layout.GridSpec

/**
 * Keeps grid layouts already worked out, by span count and item count.
 */
interface SpanGrid {
    fun set(spanCount: Int, itemCount: Int, grid: GridSpec)

    fun get(spanCount: Int, itemCount: Int): GridSpec?

    fun clear()
}

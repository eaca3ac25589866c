/*
 * Holds at most one GridSpec with the span and item counts it was built for, and each set
 * overwrites the previous entry.
 */
package app.grid.cache

import layout.GridSpec

class SpanCache : SpanGrid {
    data class CacheEntry(
        val spanCount: Int,
        val itemCount: Int,
        val grid: GridSpec
    )

    private var entry: CacheEntry? = null

    override fun set(spanCount: Int, itemCount: Int, grid: GridSpec) {
        entry = CacheEntry(spanCount, itemCount, grid)
    }

    override fun get(spanCount: Int, itemCount: Int): GridSpec? {
        val current = entry ?: return null
        // A hit needs both counts to match, so after set(3, 10, g) a get(3, 11) returns null.
        return if (current.spanCount == spanCount && current.itemCount == itemCount) {
            current.grid
        } else {
            null
        }
    }

    override fun clear() {
        entry = null
    }
}

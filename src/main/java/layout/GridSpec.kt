package layout

/**
 * The layout of a grid: which cells its items take for a span count and an item count.
 */
interface GridSpec

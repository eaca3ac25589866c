package layout

/**
 * One divider line of a grid, between two of its cells.
 */
interface Divider

package app.pager

/** A pager that tells which page it shows. */
interface PageProvider {
    fun currentPage(): Int
}

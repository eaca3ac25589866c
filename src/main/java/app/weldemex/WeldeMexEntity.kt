package app.weldemex

/** One sentence of the simultaneous translation: what was heard, its translation, and whether it is selected. */
data class WeldeMexEntity(var srcContent: String?, var dstContent: String?, var isSelect: Boolean = false)

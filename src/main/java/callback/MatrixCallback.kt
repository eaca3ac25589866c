package callback

/** Asked to bring a matrix up to date with the zoom of the image it belongs to. */
interface MatrixCallback {
    fun updateMatrix()
}

package app.photo

import com.github.chrisbanes.photoview.OnScaleChangedListener
import com.github.chrisbanes.photoview.OnViewDragListener

/** Keeps a copy of a PhotoView's display matrix: taken again after each zoom and each drag. */
interface MatrixSyncer : OnScaleChangedListener, OnViewDragListener {
    fun syncMatrix()

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) = syncMatrix()

    override fun onDrag(dx: Float, dy: Float) = syncMatrix()
}

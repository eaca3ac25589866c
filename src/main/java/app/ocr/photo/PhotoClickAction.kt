package app.ocr.photo

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ocr.ImagePreviewActivity
import com.github.chrisbanes.photoview.PhotoView

/**
 * A tap on the result compares it with the original picture ([original]): the original shows, at
 * the result's zoom and position ([matrix], also kept by the scale and drag listeners), until the
 * next tap.
 */
class PhotoClickAction(
    private val host: ImagePreviewActivity,
    private val original: Drawable?,
    private val photoView: PhotoView,
    private val matrix: Matrix
) : (View) -> Unit {
    override fun invoke(view: View) {
        val imageView = host.binding?.pageBinding?.imageView ?: return
        if (photoView.alpha == 1f && original != null) {
            imageView.setImageDrawable(original)
            photoView.getDisplayMatrix(matrix)
            imageView.scaleType = ImageView.ScaleType.MATRIX
            imageView.imageMatrix = matrix
            imageView.visibility = View.VISIBLE
            photoView.alpha = 0f
        } else {
            imageView.visibility = View.INVISIBLE
            // Fitted again for the next original the page loads into it.
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            photoView.alpha = 1f
        }
    }
}

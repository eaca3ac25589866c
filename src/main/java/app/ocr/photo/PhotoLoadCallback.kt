/*
 * Watches the Glide load of the rendered result picture on the photo preview. A successful load
 * hides the original image view under it, and a failed load sends an error event to the view
 * model's UI state.
 */
package app.ocr.photo

import android.graphics.drawable.Drawable
import android.view.View
import app.ocr.ImagePreviewActivity
import app.ocr.UiEvent
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** The rendered result picture: once shown it covers the original; a failed load is an error. */
class PhotoLoadCallback(private val type: String, private val host: ImagePreviewActivity) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        host.viewModel?.uiState?.tryEmit(UiEvent.ErrorMessageEvent())
        // Returning false lets Glide go on with its own failure handling for the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        host.binding?.pageBinding?.imageView?.visibility = View.INVISIBLE
        // Returning false still lets Glide put the drawable on the target; this listener only
        // hides the original beneath it.
        return false
    }
}

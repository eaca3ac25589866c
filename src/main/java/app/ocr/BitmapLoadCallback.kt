/*
 * Glide listener for an image preview that logs a load-failure or load-success analytics event
 * tagged with the current camera language pair and this callback's type. On failure it clears the
 * owner's loading state; on success it passes the bitmap to the owner's view model.
 */
package app.ocr

import analytics.Analytics
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BitmapLoadCallback(
    val type: String,
    val owner: ImagePreviewActivity
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        Analytics.logEvent("photo_load_error", params("net_error"))
        owner.setLoading(false)
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(result: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        Analytics.logEvent("photo_load", params(null))
        owner.viewModel?.handleAction(ImageEvents.BitmapLoaded(result))
        return false
    }

    private fun params(error: String?) = bundleOf(
        "source" to data.CameraLanguageManager.getInstance().sourceName,
        "target" to data.CameraLanguageManager.getInstance().targetName,
        "type" to type, "mode" to "single", "count" to "1", "error" to error
    )
}

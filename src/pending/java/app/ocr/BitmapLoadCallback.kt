package app.ocr

import analytics.Analytics
import analytics.ErrorCodes
import android.graphics.Bitmap
import app.login2.LoadError
import callback.ResultCallback

class BitmapLoadCallback(
    val imageKey: String,
    val owner: ImagePreviewActivity
) : ResultCallback<Bitmap> {

    /**
     * A failed load is logged as a network error, and the loading indicator is turned off.
     */
    override fun onFailure(error: LoadError) {
        Analytics.trackLoadError(
            data.CameraLanguageManager.getInstance().getSourceName(),
            data.CameraLanguageManager.getInstance().getTargetName(),
            imageKey,
            ErrorCodes.NET_ERROR,
            "single",
            "1",
            "1/1/1"
        )
        owner.setLoading(false)
    }

    override fun onSuccess(result: Bitmap) {
        Analytics.trackLoad(
            data.CameraLanguageManager.getInstance().getSourceName(),
            data.CameraLanguageManager.getInstance().getTargetName(),
            imageKey,
            "single",
            "1"
        )
        // Loading is not cleared here. The bitmap goes to the ViewModel, which answers from cache
        // or starts OCR.
        owner.viewModel?.handleAction(ImageEvents.BitmapLoaded(result))
    }
}

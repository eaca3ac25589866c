package app.multipic

import analytics.Analytics
import android.graphics.Bitmap
import app.login2.LoadError
import com.evtalix.translator.domain.model.ImageMediaResultBean
import loader.ImageCallback
import data.CameraLanguageManager

/**
 * Stores the loaded bitmap as the page's preview. A load error only marks the bean as not loaded.
 */
class BitmapLoadCallback(val bean: ImageMediaResultBean, private val page: AlbumPageFragment) : ImageCallback<Bitmap> {
    override fun onBitmapReady(bitmap: Bitmap) {
        Analytics.reportImageLoaded(
            CameraLanguageManager.getInstance()
                .sourceName,
            CameraLanguageManager.getInstance()
                .targetName,
            MultiPicActivity.source,
            "multiple",
            MultiPicActivity.images.size.toString()
        )
        page.previewBitmap = bitmap
    }

    override fun onLoadError(error: LoadError) {
        bean.isLoadSuccess = false
    }
}

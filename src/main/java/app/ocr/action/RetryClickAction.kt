package app.ocr.action

import android.view.View
import app.ocr.ImagePreviewActivity

/**
 * The message on the photo: after a failure it reads "translation failed, tap to retry", and a tap
 * sends the last picture again.
 */
class RetryClickAction(private val host: ImagePreviewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        view.visibility = View.GONE
        host.retry()
    }
}

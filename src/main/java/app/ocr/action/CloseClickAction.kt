package app.ocr.action

import android.view.View
import app.ocr.ImagePreviewActivity

/** The back button: closes the preview. */
class CloseClickAction(private val host: ImagePreviewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        host.finish()
    }
}

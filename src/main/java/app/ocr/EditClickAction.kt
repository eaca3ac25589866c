package app.ocr

import android.view.View

/** The edit button: opens the recognised and translated text on the detail page. */
class EditClickAction(private val host: ImagePreviewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        host.viewModel?.handleAction(ImageEvents.StartEdit)
    }
}

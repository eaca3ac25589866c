/*
 * Click handler that asks the host's view model to open the target-language picker.
 */
package app.ocr

import android.view.View

internal class TargetLanguageClickAction(
    private val host: ImagePreviewActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        host.viewModel?.handleAction(ImageEvents.ShowTargetLanguage)
    }
}

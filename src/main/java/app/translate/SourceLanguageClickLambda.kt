package app.translate

import android.view.View

class SourceLanguageClickLambda(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Opens the source picker; does nothing while viewModel is null.
        fragment.viewModel?.onAction(LanguageSelectAction.ShowSourceLanguage)
    }
}

package app.translate

import android.view.View

class TargetLanguageClickLambda(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Opens the target picker; does nothing while viewModel is null.
        fragment.viewModel?.onAction(LanguageSelectAction.ShowTargetLanguage)
    }
}

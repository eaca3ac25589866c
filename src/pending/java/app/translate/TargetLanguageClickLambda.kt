package app.translate

import android.view.View

class TargetLanguageClickLambda(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Sends Reset; does nothing while viewModel is null.
        fragment.viewModel?.onAction(LanguageSelectAction.Reset)
    }
}

package app.translate

import android.view.View

class SwapLanguageClickLambda(private val fragment: CameraFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Swaps the languages; does nothing while viewModel is null.
        fragment.viewModel?.onAction(LanguageSelectAction.SwapLanguages)
    }
}

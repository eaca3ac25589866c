/*
 * Focus listener for the translation input. On each change it clears the fragment's focusHandled
 * flag and sends the new focus state and the trimmed input text to the view model as an
 * InputFocusChanged action.
 */
package homeactions

import app.edit.TranslationFragment
import app.edit.TranslationRequest

class InputFocusChangeListener(private val fragment: TranslationFragment) : android.view.View.OnFocusChangeListener {
    override fun onFocusChange(v: android.view.View?, hasFocus: Boolean) {
        TranslationFragment.DEFAULT_MODE
        fragment.focusHandled = false
        var hasText = false
        if (hasFocus) {
            val t = fragment.binding?.editText?.text?.toString()?.trim()
            hasText = !android.text.TextUtils.isEmpty(t)
            // Gaining focus hides the clear view, while losing focus leaves its visibility as it
            // is.
            fragment.binding?.clearView?.visibility = android.view.View.GONE
        }
        fragment.viewModel?.let {
            it.handleViewAction(TranslationRequest.InputFocusChanged(
                hasFocus,
                fragment.binding?.editText?.text?.toString()?.trim().orEmpty()
            ))
        }
    }
}

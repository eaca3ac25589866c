/*
 * Click handler that copies the fragment's result text to the clipboard and then reports
 * operation_complete through JsonUtils.showLongRes.
 */
package homeactions

import android.view.View
import com.evtalix.translator.R
import app.edit.TranslationFragment
import app.util.ClipboardUtil
import app.util.JsonUtils

class CopyTextClick(private val fragment: TranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        TranslationFragment.DEFAULT_MODE
        val view = fragment.binding?.resultView
        // Nothing is copied or reported when the binding, the result view or its text is null.
        view?.text?.let { text ->
            ClipboardUtil.copy(v.context, text.toString())
            JsonUtils.showLongRes(R.string.operation_complete)
        }
    }
}

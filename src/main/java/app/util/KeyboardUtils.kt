package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard and takes the focus from a view. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** Hides the keyboard and clears the view's focus. */
    @JvmStatic
    fun resetView(view: View?) = hideKeyboard(view)
}

typealias ViewUtils = KeyboardUtils

package app.util

import android.content.Context

/** Copies text to the clipboard. */
object ClipboardUtil {
    @JvmStatic
    fun copy(context: Context, text: String) = AppContextHolder.copyText(context, text)
}

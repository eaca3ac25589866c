/*
 * Shows a text as a short toast from the given context.
 */
package log

import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, text: CharSequence?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

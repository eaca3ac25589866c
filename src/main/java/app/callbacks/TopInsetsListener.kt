/*
 * Window insets listener that sets targetView's height to the top system window inset and passes
 * the insets on unchanged. Both kind branches do exactly the same thing.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetsListener(private val targetView: View, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                // The cast throws unless targetView's parent supplies MarginLayoutParams. The
                // params are assigned back so that the new height triggers a layout pass.
                val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                targetView.layoutParams = params
            }
            else -> {
                val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
                params.height = insets.systemWindowInsetTop
                targetView.layoutParams = params
            }
        }
        return insets
    }
}

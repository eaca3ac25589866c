/*
 * Pads the given view clear of the system bars whenever window insets are applied, keeping its own
 * left and right padding.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Pads [view] clear of the system bars; [mode] 1: top and bottom, 2: top only. */
class InsetsListener(private val view: View, private val mode: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Any mode other than 1 or 2 leaves the padding unchanged.
        when (mode) {
            1 -> view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
            2 -> view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
        }
        // The insets are passed on as received, not consumed.
        return insets
    }
}

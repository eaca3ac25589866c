package app.util

import android.view.View

/**
 * Sets click actions that ignore repeated taps: a second click on the same view within
 * [INTERVAL] ms is dropped (DebounceClickListener). The other names are the same call.
 */
object Clicks {
    const val INTERVAL = 500L

    @JvmStatic
    fun bind(target: View, action: (View) -> Unit) = target.setOnClickListener(DebounceClickListener(INTERVAL, action))

    @JvmStatic
    fun bindClick(target: View, action: (View) -> Unit) = bind(target, action)

    @JvmStatic
    fun click(target: View, action: (View) -> Unit) = bind(target, action)

    @JvmStatic
    fun onClick(target: View, action: (View) -> Unit) = bind(target, action)

    @JvmStatic
    fun setClick(target: View, action: (View) -> Unit) = bind(target, action)

    @JvmStatic
    fun setOnClick(target: View, action: (View) -> Unit) = bind(target, action)
}

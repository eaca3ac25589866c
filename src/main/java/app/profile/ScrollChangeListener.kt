package app.profile

import androidx.core.widget.NestedScrollView

/**
 * Fades the profile page's header picture out as the page scrolls up over it.
 */
class ScrollChangeListener(private val host: MineActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val image = host.binding?.bgImage ?: return
        val height = image.height.takeIf { it > 0 } ?: return
        image.alpha = 1f - (scrollY.toFloat() / height).coerceIn(0f, 1f)
    }
}

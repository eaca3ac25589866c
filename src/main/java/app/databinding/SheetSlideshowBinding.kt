package app.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/** The views of a slideshow sheet: the pager that advances on its own. */
class SheetSlideshowBinding(private val rootView: View, val pager: ViewPager2) : ViewBinding {
    override fun getRoot(): View = rootView
}

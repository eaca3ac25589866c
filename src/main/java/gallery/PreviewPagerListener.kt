package gallery

import com.media.picker.ui.PreviewImageMediaActivity

/** A tap on the preview shows or hides the preview's bars. */
class PreviewPagerListener(private val activity: PreviewImageMediaActivity, private val adapter: PreviewPagerAdapter) : PreviewPagerAdapter.Listener {
    override fun onPageClick(position: Int) {
        val bar = activity.viewBinding.back
        bar.visibility = if (bar.visibility == android.view.View.VISIBLE) android.view.View.INVISIBLE else android.view.View.VISIBLE
    }
}

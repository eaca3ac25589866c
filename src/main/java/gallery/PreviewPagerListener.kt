package gallery

import app.picker.callback.MediaSelector
import com.media.picker.ui.PreviewImageMediaActivity

/** The page shown in the preview: its place in the index, its state in the check box. */
class PreviewPagerListener(private val activity: PreviewImageMediaActivity, private val adapter: PreviewPagerAdapter) : PreviewPagerAdapter.Listener {
    override fun onPageSelected(position: Int) {
        activity.position = position
        activity.viewBinding.index.text = "${position + 1}/${adapter.medias.size}"
        activity.viewBinding.checkbox.isSelected = MediaSelector.isMediaSelected(adapter.medias[position])
    }
}

package gallery

import app.picker.callback.MediaSelector
import com.media.picker.ui.PreviewImageMediaActivity

/** The page shown in the preview: its place in the index, its state in the check box. */
class PreviewPagerListener(private val activity: PreviewImageMediaActivity, private val fragment: PreviewPagerFragment) : PreviewPagerFragment.Listener {
    override fun onPageSelected(position: Int) {
        activity.position = position
        activity.viewBinding.index.text = "${position + 1}/${fragment.medias.size}"
        activity.viewBinding.checkbox.isSelected = MediaSelector.isMediaSelected(fragment.medias[position])
    }
}

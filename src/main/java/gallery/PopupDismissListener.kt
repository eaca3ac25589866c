package gallery

import android.widget.PopupWindow
import com.media.picker.ui.MediaPickerActivity

/** Turns the picker's title arrow back when the folder list closes. */
class PopupDismissListener(private val activity: MediaPickerActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.viewBinding.ivArrow.clearAnimation()
    }
}

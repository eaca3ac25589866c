package gallery

import android.app.Activity
import android.content.Intent
import app.launcher.MediaPickerLauncher
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity

/**
 * Joins the picker's grid to its screen: the chosen images go to the launcher's callback and end
 * the screen with RESULT_OK.
 */
class PickerConnection(private val activity: MediaPickerActivity, private val fragment: PickerFragment) {
    var delivered: List<ImageMedia> = emptyList()
        private set

    fun deliver(medias: List<ImageMedia>) {
        delivered = medias
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("count", medias.size))
        MediaPickerLauncher.callback?.onResult(medias)
        activity.finish()
    }
}

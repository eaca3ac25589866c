package gallery

import android.app.Activity
import android.content.Intent
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity

/** Joins the picker's grid to its screen: the chosen images end the screen with RESULT_OK. */
class ConnectionImpl(private val activity: MediaPickerActivity, private val fragment: PickerFragment) {
    var delivered: List<ImageMedia> = emptyList()
        private set

    fun deliver(medias: List<ImageMedia>) {
        delivered = medias
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("count", medias.size))
        activity.finish()
    }
}

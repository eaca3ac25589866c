/*
 * Opens MediaPickerActivity with a PickerConfig built from LaunchParams. The callback and the
 * preselected media are kept in companion fields that the whole process shares. Callers fill in
 * LaunchParams, then call launch once for each picker session.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.media.picker.PickerConfig
import com.media.picker.bean.ImageMedia
import com.media.picker.ui.MediaPickerActivity

class MediaPickerLauncher(val params: LaunchParams) {

    class LaunchParams {
        var context: Context? = null
        var maxCount: Int = 3
        var enableCamera: Boolean = false
        val mediaList = arrayListOf<ImageMedia>()
    }


    fun launch(callback: MediaPickerCallback) {
        MediaPickerLauncher.callback = callback
        // Clearing before copying drops the previous session's selection. This runs even when
        // context is null, and in that case no screen is started.
        selectedMedia.clear()
        selectedMedia.addAll(params.mediaList)

        params.context?.also { context ->
            val pickerConfig = PickerConfig().apply {
                this.mediaType = 3
                this.maxCount = params.maxCount
                this.singleSelect = params.enableCamera
            }
            val intent = Intent(context, MediaPickerActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(
                "config",
                pickerConfig
            )
            intent.putExtras(bundle)
            createIntent(context, intent) {

            }
        }
    }

    private fun createIntent(
        context: Context, intent: Intent, over: Intent.() -> Unit
    ) {
        // The caller's setup block runs on the intent just before the start call.
        intent.over()
        ContextCompat.startActivity(context, intent, null)
    }


    companion object {

        @JvmField
        val selectedMedia = arrayListOf<ImageMedia>()

        @JvmField
        var callback: MediaPickerCallback? = null

    }

}

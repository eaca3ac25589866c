package app.launcher

import com.media.picker.bean.ImageMedia

/** Told of the images the user confirmed in the picker. */
fun interface MediaPickerCallback {
    fun onResult(medias: List<ImageMedia>)
}

package gallery

import app.picker.callback.MediaSelector
import com.media.picker.bean.ImageMedia

object SelectedMediaClick {
    /** A tap on a chosen image's delete button removes it from the choice. */
    @JvmField
    val defaultClickListener: (ImageMedia, Int) -> Unit = { media, _ -> MediaSelector.deselect(media) }
}

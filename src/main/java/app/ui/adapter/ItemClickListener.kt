/*
 * Forwards a cell click to the adapter's onImageClick, if it is set, with the media and position
 * captured at bind.
 */
package app.ui.adapter

import android.view.View
import com.media.picker.bean.ImageMedia

class ItemClickListener(val adapter: ImageMediaAdapter,
    val imageMedia: ImageMedia,
    val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onImageClick?.invoke(imageMedia, position)
    }
}

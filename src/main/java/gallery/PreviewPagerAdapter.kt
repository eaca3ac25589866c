package gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.media.picker.bean.ImageMedia

/** The large preview of the picker: one image of [medias] at [position]; a tap tells [listener]. */
class PreviewPagerAdapter : Fragment() {
    fun interface Listener {
        fun onPageClick(position: Int)
    }

    var listener: Listener? = null
    var position = 0

    /** The images previewed (the shared list below). */
    val medias: ArrayList<ImageMedia>
        get() = Companion.medias

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context)
        medias.getOrNull(position)?.let { media -> Glide.with(image).load(media.uri ?: media.path).into(image) }
        image.setOnClickListener { listener?.onPageClick(position) }
        return image
    }

    companion object {
        val medias = ArrayList<ImageMedia>()
    }
}

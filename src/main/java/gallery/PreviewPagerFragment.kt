package gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapter.PreviewAdapter
import com.media.picker.bean.ImageMedia

/**
 * The large preview of the picker: the images of [medias] in a pager, opened at the activity's
 * "position"; each page turned to is told to [listener].
 */
class PreviewPagerFragment : Fragment() {
    fun interface Listener {
        fun onPageSelected(position: Int)
    }

    var listener: Listener? = null

    /** The page shown. */
    var position = 0

    /** The images previewed (the shared list below). */
    val medias: ArrayList<ImageMedia>
        get() = Companion.medias

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pager = ViewPager2(inflater.context)
        pager.adapter = PreviewAdapter(medias)
        pager.setCurrentItem(requireActivity().intent.getIntExtra("position", 0), false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@PreviewPagerFragment.position = position
                listener?.onPageSelected(position)
            }
        })
        // The page opened on is told too.
        position = pager.currentItem
        listener?.onPageSelected(position)
        return pager
    }

    companion object {
        val medias = ArrayList<ImageMedia>()
    }
}

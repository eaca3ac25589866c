/*
 * Looks up the album page's views by id once, when built on the inflated activity_multi_pic root.
 */
package app.multipic

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evtalix.translator.R

/** The views of the album page (activity_multi_pic). */
class MultiPicBinding(val root: View) {
    /**
     * requireViewById throws when an id is missing, so a layout without any of these views fails
     * here rather than later with a null view.
     */
    val backButton: View = root.requireViewById(R.id.album_back)
    val sourceText: TextView = root.requireViewById(R.id.album_source_language)
    val swapButton: View = root.requireViewById(R.id.album_swap_language)
    val targetText: TextView = root.requireViewById(R.id.album_target_language)
    val viewPager: ViewPager2 = root.requireViewById(R.id.album_pager)
    val indexText: TextView = root.requireViewById(R.id.album_index)
    val nextButton: View = root.requireViewById(R.id.album_next)
}

/*
 * One listener class serves two roles, picked by which constructor runs. The constructor stores a
 * kind code with an untyped target and data, and onClick casts them back to the types that kind
 * expects. Target and data must be paired as each constructor sets them, or the casts fail at
 * click time.
 */
package app.history

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.history2.DeleteHistoryItemCoroutine
import app.history2.TextHistoryFragment
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import com.media.picker.bean.ImageMedia
import app.ui.adapter.SelectGalleryAdapter
import work.CoroutineLauncher

// kind 0: history item action, kind 1: gallery item click
class HistoryItemClickListener : View.OnClickListener {
    val kind: Int
    val target: Any
    val position: Int
    val data: Any

    constructor(adapter: SelectGalleryAdapter, media: ImageMedia, position: Int) {
        kind = 1
        target = adapter
        data = media
        this.position = position
    }

    constructor(pos: Int, fragment: TextHistoryFragment, bean: TextTransHistoryBean) {
        kind = 0
        target = fragment
        position = pos
        data = bean
    }

    override fun onClick(view: View) {
        // Only 0 takes the history branch; any other kind is handled as a gallery click.
        when (kind) {
            0 -> {
                val fragment = target as TextHistoryFragment
                val bean = data as TextTransHistoryBean
                CoroutineLauncher.launch(fragment.lifecycleScope, block = DeleteHistoryItemCoroutine(position, fragment, bean))
            }
            else -> {
                val adapter = target as SelectGalleryAdapter
                val media = data as ImageMedia
                // If onItemClick is null, the click does nothing.
                adapter.onItemClick?.invoke(media, position)
            }
        }
    }
}

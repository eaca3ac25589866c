/*
 * Handles taps on a cell's select toggle, using the view's isSelected state to choose between
 * deselecting and selecting. Selecting is refused at the maxCount limit or when an interceptor
 * vetoes it. Otherwise MediaSelector is updated, listeners are told, and the adapter refreshes
 * that one cell.
 */
package app.ui.adapter

import util.UiUtils
import android.os.Bundle
import android.view.View
import app.picker.callback.MediaSelector
import com.media.picker.R
import com.media.picker.bean.ImageMedia

class SelectClickListener(
    val imageMedia: ImageMedia,
    val adapter: ImageMediaAdapter,
    val position: Int,
    val holder: ImageMediaAdapter.ImageMediaViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        v.run {
            if (isSelected) {
                MediaSelector.deselect(imageMedia)
                // isSelected is still true at this point, so false is reported. In the select
                // branch the same expression reports true.
                adapter.onSelectChange?.invoke(imageMedia, !isSelected, position)
                val bundle = Bundle()
                bundle.putBoolean("notify_select_status", true)
                adapter.notifyDataDiffChanged(position, bundle)
            } else {
                val config = adapter.config
                // With maxCount 3 and three items already selected, 3 >= 3 shows the limit toast
                // and nothing is added.
                if (MediaSelector.selectedMedia.size >= config.maxCount) {
                    val context = holder.binding.root.context
                    val hint = holder.binding.root.context.getString(
                        R.string.string_limit_hint,
                        config.maxCount.toString()
                    )
                    UiUtils.showToast(context, hint)
                } else {
                    // Any interceptor may veto the selection
                    val intercepted = adapter.interceptors
                        .map { it != null && it.intercept() }
                        .any { it }
                    if (!intercepted) {
                        MediaSelector.selectedMedia.add(imageMedia)
                        MediaSelector.listener?.onImageSelected(imageMedia, true)
                        adapter.onSelectChange?.invoke(imageMedia, !isSelected, position)
                        val bundle = Bundle()
                        bundle.putBoolean("notify_select_status", true)
                        adapter.notifyDataDiffChanged(position, bundle)
                    }
                }
            }
        }

    }

}

/*
 * On a long press of a history row, this replaces any open history popup with a new one tied to
 * that row's bean and position. The popup sits at the row layout's vertical screen position and is
 * centered across the screen width.
 */
package app.history

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.history2.PopupItemListener
import app.history2.TextHistoryFragment
import recycler.binding.BindingViewHolder
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import popup.HistoryPopup
import app.util.DimenUtils

class HistoryItemLongClickListener(val fragment: TextHistoryFragment, val rootLayout: ConstraintLayout, val holder: BindingViewHolder) :
    View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val bean = holder.item as TextTransHistoryBean
        val pos = holder.itemPosition
        fragment.historyPopup?.dismiss()
        fragment.historyPopup = HistoryPopup(fragment)

        val location = intArrayOf(0, 0)
        rootLayout.getLocationOnScreen(location)
        val width = Resources.getSystem().displayMetrics.widthPixels
        // center the popup horizontally on screen
        location[0] = (width - fragment.historyPopup!!.contentView.measuredWidth) / 2
        fragment.historyPopup?.apply {
            listener = PopupItemListener(pos, fragment, bean)
        }
        fragment.historyPopup?.showAtLocation(rootLayout,false,location, 0, DimenUtils.dp(6f),DimenUtils.defaultOffset())
        // Returning true consumes the long press, so no ordinary click follows.
        return true
    }
}

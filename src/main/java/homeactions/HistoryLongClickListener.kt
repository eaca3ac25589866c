/*
 * Long-press handler for a history row. It reads the holder's bound item and position, closes any
 * popup the fragment already shows, and opens a HistoryPopup at the row's screen location. The
 * popup is kept in fragment.popupWindow so that the next long press can dismiss it.
 */
package homeactions

import recycler.binding.BindingViewHolder
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import app.edit.TranslationFragment
import popup.HistoryPopup
import app.util.DimenUtils

class HistoryLongClickListener(
    private val holder: BindingViewHolder,
    private val fragment: TranslationFragment
) : android.view.View.OnLongClickListener {
    override fun onLongClick(view: android.view.View): Boolean {
        // A row with no bound item still consumes the long press by returning true.
        val item = holder.item() as TextTransHistoryBean? ?: return true
        val pos = holder.bindingPosition()
        fragment.popupWindow?.dismiss()
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val popup = HistoryPopup(view.context)
        fragment.popupWindow = popup
        popup.listener = HistoryItemListener(pos, view, item, fragment)
        fragment.popupWindow?.let {
            val edge = DimenUtils.toPx(14f)
            val margin = DimenUtils.toPx(6f)
            val maxWidth = DimenUtils.displayHeight()
            it.showAtLocation(view, false, loc, edge, margin, maxWidth)
        }
        return true
    }
}

/*
 * Handles taps on text history rows: a tap opens the detail screen for the tapped entry, and each
 * bound row gets a play handler and a long-press handler on its layout.
 */
package app.history2

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.history.HistoryItemLongClickListener
import app.history.HistoryPlayClickListener
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import detail.HistoryDetailActivity
import data.CoroutineHelper
import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener

class HistoryItemListener(private val owner: TextHistoryFragment) : RowClickListener<TextTransHistoryBean> {
    override fun onItemClick(view: View, holder: BindingViewHolder, item: TextTransHistoryBean) {
        // Both shared CoroutineHelper fields are set, with selectedIndex reset to -1, before the
        // detail activity is started.
        CoroutineHelper.lastHistory = item
        CoroutineHelper.selectedIndex = -1
        owner.startActivity(Intent(owner, HistoryDetailActivity::class.java))
    }

    override fun bindLongClick(holder: BindingViewHolder) {
        // The view with this numeric id starts playback of the row; the row's ConstraintLayout
        // takes the long press.
        holder.findViewById<View>(2131297770).setOnClickListener(HistoryPlayClickListener(holder, owner))
        val layout = holder.findViewById<ConstraintLayout>(R.id.constraintLayout)
        layout.setOnLongClickListener(HistoryItemLongClickListener(owner, layout, holder))
    }
}

package app.history

import android.view.View
import app.history2.TextHistoryFragment
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import recycler.binding.BindingViewHolder

/**
 * The play button of a history row: stops what plays, then marks this row as waiting for its
 * speech file.
 */
class HistoryPlayClickListener(private val holder: BindingViewHolder, private val owner: TextHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bean = holder.item() as? TextTransHistoryBean ?: return
        owner.stopPlayback()
        bean.isPendPlay = true
        bean.isDowning = true
        owner.currentPlay = TextHistoryFragment.CurrentPlayBean(holder.itemPosition, bean)
        owner.adapter?.notifyItemChanged(holder.itemPosition)
    }
}

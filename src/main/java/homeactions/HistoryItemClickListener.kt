/*
 * Handles taps and long presses on rows of the text translation history list. A tap stores the
 * tapped TextTransHistoryBean in CoroutineHelper, resets selectedIndex to -1 and starts
 * TextCollectFragment as an activity. A long press is wired to HistoryLongClickListener, which
 * opens a popup for the row.
 */
package homeactions

import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener
import android.content.Intent
import android.view.View
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import data.CoroutineHelper
import texttrans.TextCollectFragment
import app.edit.TranslationFragment

class HistoryItemClickListener(private val fragment: TranslationFragment) : RowClickListener<TextTransHistoryBean> {
    override fun onItemClick(view: View, holder: BindingViewHolder, item: TextTransHistoryBean) {
        val context = view.context
        // The item reaches TextCollectFragment through CoroutineHelper, since the intent carries no
        // extras.
        CoroutineHelper.lastHistory = item
        if (item != null) {
            CoroutineHelper.selectedIndex = -1
            // No screen is started when the view has no context, but the item stays stored in
            // CoroutineHelper.
            if (context != null) {
                val intent = Intent(context, TextCollectFragment::class.java)
                context.startActivity(intent)
            }
        }
    }
    /**
     * Replaces any long-click listener on the row's item view with one bound to this holder and
     * fragment.
     */
    override fun bindLongClick(holder: BindingViewHolder) {
        holder.itemView.setOnLongClickListener(HistoryLongClickListener(holder, fragment))
    }
}

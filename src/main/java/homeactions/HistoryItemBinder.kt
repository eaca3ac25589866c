package homeactions

import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import recycler.binding.BindingViewHolder
import recycler.binding.ItemBinder

/** A history row on the home page: the text and its translation. */
class HistoryItemBinder : ItemBinder(R.layout.item_text_history) {
    override fun bind(holder: BindingViewHolder, item: Any?, position: Int) {
        item as TextTransHistoryBean
        holder.setText(R.id.history_src_text, item.srcContent)
        holder.setText(R.id.history_dst_text, item.dstContent)
    }
}

/*
 * Binds a history bean's srcContent and dstContent into the plain card layout's two text views; a
 * bean of any other type fails the cast.
 */
package app.history

import recycler.binding.BindingViewHolder
import recycler.binding.ItemBinder
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean

class HistoryTextAdapter : ItemBinder(R.layout.item_common_carview) {
    override fun bind(holder: BindingViewHolder, bean: Any, position: Int) {
        bean as TextTransHistoryBean
        holder.setText(R.id.item_src_content, bean.srcContent)
        holder.setText(R.id.item_translate_content, bean.dstContent)
    }
}

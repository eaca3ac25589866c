package dochistory

import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean
import recycler.binding.BindingViewHolder
import recycler.binding.ItemBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A row of the document history: the file's name, its languages and when it was translated. */
class DocumentItemCallback : ItemBinder(R.layout.item_document_history) {
    override fun bind(holder: BindingViewHolder, item: Any, position: Int) {
        val bean = item as DocumentTransHistoryBean
        holder.setText(R.id.tv_name, bean.fileName)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(bean.createTime))
        holder.setText(R.id.tv_info, "${bean.srcLang} → ${bean.dstLang}   $time")
    }
}

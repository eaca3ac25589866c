/*
 * Handles clicks on document history rows and deletes a record. bindLongClick attaches one
 * listener to each row's root and one to its delete button. The nested DeleteDocumentAction is a
 * suspend block that deletes the row's bean from the database, posts an event carrying it, removes
 * it from the activity's adapter, and switches the screen to its empty state when no rows remain.
 */
package document

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean
import com.evtalix.translator.domain.model.event.MsgAnyEvent
import dochistory.HolderClickListener
import event.EventBusHolder
import kotlinx.coroutines.CoroutineScope
import listener.DeleteClickListener
import recycler.binding.BindingViewHolder
import recycler.binding.RowClickListener

class DocumentItemBinder(val fragment: DocumentHistoryFragment) : RowClickListener<DocumentTransHistoryBean> {

    /**
     * Intentionally empty. The row root and the delete button get their own listeners in
     * bindLongClick.
     */
    override fun onItemClick(view: View, holder: BindingViewHolder, bean: DocumentTransHistoryBean) {
        // 整项点击不做处理，子视图的点击在 bindLongClick 中绑定
    }

    override fun bindLongClick(holder: BindingViewHolder) {
        // 列表项背景点击监听器
        (holder.getView(R.id.root_layout) as ConstraintLayout).setOnClickListener(HolderClickListener(holder, fragment))
        // 删除按钮点击监听器：删除文档历史记录
        (holder.getView(R.id.tv_delete) as TextView).setOnClickListener(DeleteClickListener(fragment, holder, 1))
    }

    /**
     * 删除文档记录的后台任务
     *
     * @param holder 视图绑定持有者
     * @param fragment 文档历史页面
     */
    class DeleteDocumentAction(
        private val holder: BindingViewHolder,
        private val fragment: DocumentHistoryFragment
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // A holder with no item skips the deletion, but the empty check below still runs.
            val bean = holder.getItem() as DocumentTransHistoryBean?
            bean?.let {
                // The database delete runs first, so if it throws, no event is posted and the row
                // stays in the list.
                fragment.documentDaoLazy.value.delete(it)
                EventBusHolder.getInstance().post(MsgAnyEvent(3, bean))
                fragment.adapter?.run {
                    val index = items.indexOf(bean)
                    removeItem(index)
                }
            }
            // A missing adapter counts as zero rows; for example, deleting the only row leaves a
            // count of 0, so the empty view shows and retry hides.
            val adapterCount = fragment.adapter?.itemCount ?: 0
            if (adapterCount == 0) {
                DocumentHistoryFragment.updateVisibility(fragment)
            }
        }
    }
}

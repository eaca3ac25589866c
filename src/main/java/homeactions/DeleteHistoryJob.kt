/*
 * Deletes the history row when a bean is given, removes the adapter item at position, and hides
 * the hint view if that removal leaves the list empty.
 */
package homeactions

import android.view.View
import app.edit.TranslationFragment
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import data.HistoryRepository

/**
 * 删历史。先删库、再摘列表；摘完若已空就藏提示。
 */
suspend fun deleteHistory(
    bean: TextTransHistoryBean?,
    fragment: TranslationFragment,
    position: Int
) {
    var emptied = false
    if (bean != null) {
        HistoryRepository.historyDao().delete(bean)
    }
    fragment.adapter?.let {
        // Checked before removeItem, since the count drops afterward.
        if (it.itemCount == 1) {
            emptied = true
        }
        it.removeItem(position)
    }
    if (emptied) {
        fragment.binding?.hintView?.visibility = View.GONE
    }
}

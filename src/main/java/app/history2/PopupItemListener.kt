/*
 * Answers the history row menu for one row: copy hands the translation to AppContextHolder, and
 * delete launches DeleteHistoryItemCoroutine in the fragment's lifecycle scope.
 */
package app.history2

import androidx.lifecycle.lifecycleScope
import app.util.AppContextHolder
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import popup.HistoryPopup
import work.CoroutineLauncher

/** The history row menu: copy the translation, or delete the row. */
class PopupItemListener(private val pos: Int, private val fragment: TextHistoryFragment, private val bean: TextTransHistoryBean) : HistoryPopup.Callback {
    override fun onCopy() {
        AppContextHolder.copyText(fragment, bean.dstContent)
    }

    override fun onDelete() {
        // The coroutine does the database delete off the main thread.
        CoroutineLauncher.launch(fragment.lifecycleScope, block = DeleteHistoryItemCoroutine(pos, fragment, bean))
    }
}

/*
 * Deletes one history row as a suspend block, which a coroutine launcher runs.
 */
package app.history2

import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes one history row; the page's list follows the database. */
class DeleteHistoryItemCoroutine(private val pos: Int, private val fragment: TextHistoryFragment, private val bean: TextTransHistoryBean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The DAO delete runs on the IO dispatcher, keeping database work off the main thread.
        withContext(Dispatchers.IO) { fragment.textHistoryDao.delete(bean) }
    }
}

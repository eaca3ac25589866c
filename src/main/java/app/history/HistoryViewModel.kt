/*
 * Holds the history list state: lazily opened DAOs, a flow of the loaded rows, and the current
 * page number, which first-page loading resets to 1 and load-more advances.
 */
package app.history

import androidx.lifecycle.ViewModel
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import app.cardview.draw.FlowFactory
import app.util.AppContextHolder

class HistoryViewModel : ViewModel() {
    val historyDao by lazy { AppDatabase.getDatabase(AppContextHolder.context).textTransHistoryDao() }
    val collectDao by lazy { AppDatabase.getDatabase(AppContextHolder.context).textTransCollectDao() }
    /**
     * Null until the first page is loaded.
     */
    val historyFlow = FlowFactory.create<List<TextTransHistoryBean>?>(null)

    init {
        // a second flow is created but not kept
        FlowFactory.create<Any?>(null)
    }

    var currentPage = 1
}

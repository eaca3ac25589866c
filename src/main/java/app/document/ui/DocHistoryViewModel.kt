/*
 * Keeps the translation-history screen's state: a lazily opened history DAO, a list flow created
 * with null, and a page counter.
 */
package app.document.ui

import androidx.lifecycle.ViewModel
import app.cardview.draw.FlowFactory
import app.util.AppContextHolder
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean

class DocHistoryViewModel : ViewModel() {
    val documentDao by lazy { AppDatabase.getDatabase(AppContextHolder.getContext()).documentTransHistoryDao() }
    val historyFlow = FlowFactory.create<List<DocumentTransHistoryBean>>(null)
    /**
     * HistoryPageLoader increments this before querying, so its first load asks for page 2.
     */
    var page: Int = 1
}

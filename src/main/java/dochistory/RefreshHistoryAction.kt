package dochistory

import app.document.ui.DocHistoryViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the first page of the document history (newest 10) into the view model and restarts
 * paging there. A page under 10 rows is the last one. When the store cannot be read the list
 * stays as it was (null before the first load), which shows the retry button.
 */
class RefreshHistoryAction(
    private val viewModel: DocHistoryViewModel,
    private val refreshLayout: RefreshLayout?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val firstPage = try {
            viewModel.documentDao.getHistoryByPage(1)
        } catch (e: RuntimeException) {
            return
        }
        viewModel.page = 1
        viewModel.historyFlow.value = firstPage
        refreshLayout?.setEnableLoadMore(firstPage.size >= 10)
    }
}

package app.document.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout

class HistoryPageLoader(
    private val viewModel: DocHistoryViewModel,
    private val callback: RefreshLayout
) {
    fun load() {
        // The page is bumped before the query, so starting from 1 the first call fetches page 2.
        viewModel.page++
        val data = viewModel.documentDao.getHistoryByPage(viewModel.page)
        // If historyFlow is still null, it stays null and this page is dropped.
        viewModel.historyFlow.value = viewModel.historyFlow.value?.plus(data)
        callback.finishLoadMore()
        // A page shorter than 10 entries means there is nothing more to load
        if (data.size < 10) {
            callback.setEnableLoadMore(false)
        }
    }
}

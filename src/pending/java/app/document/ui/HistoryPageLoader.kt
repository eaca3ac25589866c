package app.document.ui

import paging.HistoryCallback

class HistoryPageLoader(
    private val viewModel: DocHistoryViewModel,
    private val callback: HistoryCallback
) {
    fun load() {
        // The page is bumped before the query, so starting from 1 the first call fetches page 2.
        viewModel.page++
        val data = viewModel.documentDao.getHistoryByPage(viewModel.page)
        // If historyFlow is still null, it stays null and this page is dropped.
        viewModel.historyFlow.value = viewModel.historyFlow.value?.plus(data)
        callback.onPageLoaded()
        // A page shorter than 10 entries means there is nothing more to load
        if (data.size < 10) {
            callback.setHasMore(false)
        }
    }
}

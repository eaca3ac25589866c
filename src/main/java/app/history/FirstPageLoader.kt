package app.history

import refresh.HistoryRefreshLayout

class FirstPageLoader(val viewModel: HistoryViewModel, val refreshLayout: HistoryRefreshLayout?) {

    fun load() {
        // Restarts paging at 1 so load-more continues from page 2.
        viewModel.currentPage = 1
        val currentList = viewModel.historyDao.getHistoryByPage(viewModel.currentPage)
        viewModel.historyFlow.value = currentList
        // A page under 10 rows is the last one; a full one lets load-more go on.
        refreshLayout?.setEnableLoadMore(currentList.size >= 10)
    }
}

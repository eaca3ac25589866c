package dochistory

import app.document.ui.HistoryPageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import document.DocumentHistoryFragment

/** Pulling up at the end of the history list loads its next page. */
class HistoryLoadMoreListener(private val activity: DocumentHistoryFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        HistoryPageLoader(activity.viewModel, refreshLayout).load()
    }
}

package refresh

import app.push.MainActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** Pull-to-refresh loads the inbox's first page again; pushing at the end loads the next page. */
class PushRefreshListener(private val activity: MainActivity) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel.page = 1
        activity.viewModel.load(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.viewModel.load(activity.viewModel.page + 1)
    }
}

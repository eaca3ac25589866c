/*
 * Answers load-more requests by fetching the next history page into the view model's flow, and
 * reruns a pending permission request when an activity result arrives. Target must be the fragment
 * or the TaskActivity that each role expects.
 */
package app.history

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.history2.TextHistoryFragment
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import permission.request.TaskActivity
import refresh.HistoryRefreshLayout
import work.CoroutineLauncher

// Serves as the history list's load-more listener and as a permission activity-result callback
class LoadMoreResultCallback(val target: Any) : OnLoadMoreListener, ActivityResultCallback<ActivityResult> {

    override fun onLoadMore(refreshLayout: HistoryRefreshLayout) {
        val fragment = target as TextHistoryFragment
        val viewModel = fragment.viewModel
        CoroutineLauncher.launch(viewModel.viewModelScope) {
            viewModel.currentPage += 1
            val pageData: List<TextTransHistoryBean> = viewModel.historyDao.getHistoryByPage(viewModel.currentPage)
            // Appends the new page to the shown list; if the list is still null, it stays null.
            viewModel.historyFlow.value = viewModel.historyFlow.value?.plus(pageData)
            refreshLayout.finishLoadMore()
            // For example, page 3 returning 7 rows turns load-more off, while 10 rows keeps it on.
            if(pageData.size < 10){
                refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as TaskActivity
        // The result's contents are not read.
        activity.task.request(ArrayList<String>(activity.pending.pendingPermissions))
    }
}

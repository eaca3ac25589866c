/*
 * Runs the text history's pull-to-refresh: loads the first page again on the IO dispatcher inside
 * the fragment's lifecycle scope, then ends the refresh on the main thread.
 */
package app.history

import androidx.lifecycle.lifecycleScope
import app.history2.TextHistoryFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Pull-to-refresh of the text history: loads the first page again. */
class HistoryCallbacks(private val fragment: TextHistoryFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            FirstPageLoader(fragment.viewModel, refreshLayout).load()
            // Launched only after load returns, so the spinner stops once the page is back.
            launch(Dispatchers.Main) { refreshLayout.finishRefresh() }
        }
    }
}

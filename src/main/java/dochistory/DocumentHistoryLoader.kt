package dochistory

import android.view.View
import document.DocumentHistoryFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the history page's list as the view model holds it: null means the first page has not
 * loaded (the retry button shows), an empty list shows the empty view.
 */
class DocumentHistoryLoader(private val activity: DocumentHistoryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.historyFlow.collect { list ->
            val binding = activity.binding ?: return@collect
            binding.retryButton.visibility = if (list == null) View.VISIBLE else View.GONE
            if (list == null) return@collect
            activity.adapter?.setItems(list)
            binding.emptyStateView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

package message

import android.view.View
import app.push.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows each loaded page: page 1 replaces the list, later pages add to it; the refresher stops,
 * load-more ends when a page is short, and an empty inbox shows its empty view.
 */
class MessageStateCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.state.collect { state ->
            state ?: return@collect
            val binding = activity.binding ?: return@collect
            binding.refresher.finishRefresh()
            val messages = state.messages
            if (messages == null) {
                binding.refresher.finishLoadMore()
                return@collect
            }
            val adapter = activity.messageAdapter
            if (state.page == 1) {
                adapter.setItems(messages)
            } else {
                adapter.items.addAll(messages)
                adapter.notifyDataSetChanged()
            }
            if (state.hasMore) binding.refresher.finishLoadMore() else binding.refresher.finishLoadMoreWithNoMoreData()
            binding.empty.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

package app.edit

import data.HistoryRepository
import kotlinx.coroutines.CoroutineScope

/** Lists the newest history rows under the input, or hides the list when there are none. */
class HistoryJob(private val viewModel: TranslateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = HistoryRepository.instance.recentTenHistory
        viewModel.uiState.value = UiEvent.ShowHistoryListEvent(list.isNotEmpty(), list)
    }
}

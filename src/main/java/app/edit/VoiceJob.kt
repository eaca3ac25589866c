package app.edit

import data.HistoryRepository
import kotlinx.coroutines.CoroutineScope

/** Runs when voice input ends: the history list, hidden while speaking, comes back. */
class VoiceJob(private val viewModel: TranslateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = HistoryRepository.instance.recentTenHistory
        viewModel.uiState.value = UiEvent.ShowHistoryListEvent(list.isNotEmpty(), list)
    }
}

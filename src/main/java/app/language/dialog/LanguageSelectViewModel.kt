/*
 * Builds the language list and its letter index for the selection dialog, and filters that list
 * for searches. Every result is published as a LanguageUiState through stateFlow. Init fills the
 * cached languages list, marks the selected code, and publishes Languages with nameIndex. It then
 * posts the recent list 10 ms later, through ActionRunnable, as a Recent state. Search filters the
 * cached list, so it needs Init to have filled that list first. onCleared cancels both jobs.
 */
package app.language.dialog

import android.app.Application
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.evtalix.translator.R
import app.util.AppContextHolder
import app.util.MainThreadHandler
import com.evtalix.translator.domain.model.Language
import data.CameraLanguageManager
import data.LanguageRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import translator.language.LanguageRegistry

class LanguageSelectViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * -1 until the first Init sets it.
     */
    var mode = -1
    /**
     * The cached list that Search filters. The same instance is published in the Languages state,
     * so clearing it here also empties the published list.
     */
    val languages = ArrayList<Language>()
    var loadJob: Job? = null
    var searchJob: Job? = null
    /**
     * Maps list position to the first pinyin letter of the group that starts there. Position 0
     * holds "#".
     */
    val nameIndex = SparseArray<String>()
    /**
     * Scratch map used to build nameIndex during Init and cleared once it has been copied.
     */
    val pinYinIndex: HashMap<Int, String> = HashMap()
    /**
     * Starts as an empty Languages state with no index.
     */
    val stateFlow =
        MutableStateFlow<LanguageUiState>(LanguageUiState.Languages(ArrayList(), null))
    val state = stateFlow.asStateFlow()

    fun dispatch(viewAction: LanguageSelectAction) {
        when (viewAction) {
            is LanguageSelectAction.Init -> {
                val selectedCode = viewAction.selectedCode
                val showAutoDetect = viewAction.showAutoDetect
                val recentLanguages = viewAction.recentLanguages
                mode = viewAction.mode
                // Cleared synchronously, before the load coroutine starts.
                languages.clear()

                // viewModelScope runs this on the main dispatcher, and it is cancelled when the
                // view model is cleared.
                loadJob = viewModelScope.launch {
                    val list = languages

                    // Mode 1900 takes the registry's sorted list. Any other mode first rebuilds
                    // the manager's targetLanguages in place: the full list if the source is
                    // Chinese, otherwise only Chinese.
                    if (mode == 1900) {
                        list.addAll(LanguageRegistry.getSortedLanguages())
                    } else {
                        // The manager's targetLanguages list is rebuilt in place, so anyone else
                        // holding that list sees the new contents.
                        val manager = CameraLanguageManager.getInstance()
                        val targetLanguages = manager.targetLanguages
                        targetLanguages.clear()
                        if (manager.isSourceChinese()) {
                            targetLanguages.addAll(LanguageRegistry.getSortedLanguages())
                        } else {
                            targetLanguages.add(
                                LanguageRegistry.resolveLanguage(
                                    "zh-CHS",
                                    AppContextHolder.getString(R.string.jztji)
                                )
                            )
                        }
                        list.addAll(targetLanguages)
                    }

                    // The auto-detect entry, with code "-1", is added at index 0 only for mode
                    // 1900 with the flag set, so it is counted by the indexing loop below.
                    if (mode == 1900 && showAutoDetect) {
                        list.add(
                            0,
                            LanguageRepository.getInstance()
                                .findLanguage("-1", AppContextHolder.getString(R.string.auto_detect))
                        )

                    }

                    nameIndex.clear()
                    val targetCode = selectedCode
                    // pos is incremented before it is used, so the first language is keyed 1 and
                    // key 0 stays "#". A language whose firstPinYin is "#" gets no entry.
                    pinYinIndex[0] = "#"

                    var pos = 0
                    list.forEach { language ->
                        pos++
                        if (TextUtils.equals(targetCode, language.language)) {
                            language.setSelected(1)
                        } else {
                            language.setSelected(0)
                        }

                        // Only the first position of each letter is recorded. For letters A, A, B,
                        // B the map gets 1→A and 3→B. On an unsorted list, a letter that comes
                        // back later gets no new entry.
                        if (!pinYinIndex.containsValue(language.firstPinYin)) {
                            pinYinIndex[pos] = language.firstPinYin
                        }
                    }

                    // HashMap order is arbitrary, but SparseArray keeps its keys sorted, so the
                    // copy ends up in position order.
                    for (entry in pinYinIndex) {
                        nameIndex.put(entry.key, entry.value)
                    }
                    // Publishes the view model's own list and nameIndex instances, not copies.
                    stateFlow.value = LanguageUiState.Languages(list, nameIndex)
                    // Cleared after the copy so that the next Init starts with an empty map.
                    pinYinIndex.clear()

                    // Recent entries are marked by the same code comparison. They are the dialog's
                    // own objects.
                    recentLanguages.forEach { language ->
                        if (TextUtils.equals(targetCode, language.language)) {
                            language.setSelected(1)
                        } else {
                            language.setSelected(0)
                        }
                    }
                    // Recent is published 10 ms later instead of right away. StateFlow keeps only
                    // its latest value, so the delay gives the Languages value a chance to be
                    // collected before Recent replaces it.
                    MainThreadHandler.postDelayed(
                        10L, ActionRunnable(
                            this@LanguageSelectViewModel, recentLanguages, 0
                        )
                    )


                }
            }

            is LanguageSelectAction.Search -> {
                // Cancelling the previous search means only the latest query can publish results.
                searchJob?.cancel()
                val query = viewAction.query
                // An empty query resets the empty and loading flags, then restores the full cached
                // list with its index, without any delays.
                if (TextUtils.isEmpty(query)) {
                    // 清空搜索逻辑
                    stateFlow.value = LanguageUiState.EmptyState(false)
                    stateFlow.value = LanguageUiState.Loading(true)
                    stateFlow.value = LanguageUiState.Languages(languages, nameIndex)
                } else {
                    searchJob = viewModelScope.launch {
                        val filtered = ArrayList<Language>()
                        languages.forEach { language ->
                            if (language.name.contains(query) || language.fullPinYin.contains(query)) {
                                filtered.add(language)
                            }
                        }
                        // With no matches, only EmptyState(true) is published, and the coroutine
                        // stops before any list is sent.
                        if (filtered.isEmpty()) {
                            // 显示空状态
                            stateFlow.value = LanguageUiState.EmptyState(true)
                            return@launch
                        }
                        // The 10 ms delays space the three states apart. Cancelling searchJob
                        // during a delay drops the states that have not been sent yet.
                        stateFlow.value = LanguageUiState.Loading(false)
                        delay(10)
                        // Filtered results carry no index, so no letter headers apply to them.
                        stateFlow.value = LanguageUiState.Languages(filtered, null)
                        delay(10)
                        stateFlow.value = LanguageUiState.EmptyState(false)
                    }
                }
            }

        }
    }

    /**
     * Stops any load or search still running when the view model goes away.
     */
    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        searchJob?.cancel()
    }
}

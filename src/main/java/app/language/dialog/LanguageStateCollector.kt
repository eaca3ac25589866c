/*
 * Renders the language picker dialog from its view model's state flow, pushing each kind of state
 * into the dialog's views, adapters and header decoration. collect suspends until the dialog's
 * lifecycle is destroyed, so it must run in its own coroutine tied to the dialog. Every view
 * access goes through the dialog's nullable binding, adapters and decoration, so any part that
 * does not exist yet is skipped for that state.
 */
package app.language.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtalix.translator.domain.model.Language
import com.bumptech.glide.Glide
import data.LanguageRepository
import recycler.binding.BindingAdapter
import util.ViewUtils
import com.evtalix.translator.R

internal class LanguageStateCollector(private val dialog: LanguagePickerDialog) {

    suspend fun collect() {
        // The block starts at CREATED and is cancelled on destruction, while flowWithLifecycle
        // also pauses collection below STARTED, its default minimum state.
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Without a view model this pass collects nothing and returns at once.
            val vm = dialog.viewModel ?: return@repeatOnLifecycle
            vm.state.flowWithLifecycle(dialog.lifecycle).collect { state ->
                when (state) {
                    is LanguageUiState.Loading -> {
                        val isLoading = state.isLoading
                        // The animated loading image is loaded only when showing; hiding just sets
                        // GONE and leaves the image on the view.
                        dialog.binding?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
                        if (isLoading) {
                            dialog.binding?.loadingIcon?.let { icon ->
                                Glide.with(icon).load(R.drawable.play_translation_loading).into(icon)
                            }
                        }
                    }
                    is LanguageUiState.Loaded -> {
                        val languages = state.languages
                        dialog.logger.d("languages size: ${languages.size}")
                        // Header letters come from a list one longer than the adapter's items,
                        // with the repository's default language at index 0, so 30 languages give
                        // 31 entries.
                        val extendedList = ArrayList<Language?>()
                        extendedList.add(LanguageRepository.instance.defaultLanguage)
                        extendedList.addAll(languages)
                        dialog.headerDecoration?.setLetters(extendedList)
                        // When indicators are null, any earlier indicators and their scroll
                        // listener stay in place.
                        state.indicators?.let { indicators ->
                            dialog.binding?.indicatorView?.setIndicators(indicators)
                            // A new listener is attached on each Loaded state so indicator taps
                            // map through the latest indicator keys.
                            dialog.binding?.indicatorView?.setOnIndicatorIndexChangeListener(
                                PickerIndicatorScrollListener(indicators, dialog)
                            )
                        }
                        // The adapter gets the plain list, without the default language added for
                        // the header letters.
                        dialog.languageAdapter?.setItems(languages)
                    }
                    is LanguageUiState.Recent -> {
                        val recents = state.languages
                        dialog.logger.d("recent languages: $recents")
                        dialog.headerContainer?.let { container ->
                            // The recent list is inflated only once.
                            if (container.childCount == 0) {
                                // Inflated without attaching, then added to the container by hand
                                // below.
                                val recentListView = LayoutInflater.from(container.context)
                                    .inflate(R.layout.recycler_recent_item, container, false)
                                val recyclerView = recentListView.requireViewById<RecyclerView>(R.id.recent_recycler)
                                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                                val adapter = BindingAdapter<Language>().apply {
                                    registerBinder(Language::class.java, LanguageItemBinder(false))
                                    attachListener = SelectLanguageClickListener(dialog)
                                }
                                // Keeping the adapter on the dialog lets later Recent states,
                                // which skip inflation, still update it below.
                                dialog.secondaryAdapter = adapter
                                recyclerView.adapter = adapter
                                container.addView(recentListView)
                            }
                        }
                        // Runs on every Recent state, including the one that just built the list.
                        dialog.secondaryAdapter?.setItems(recents)
                    }
                    is LanguageUiState.Refreshing -> {
                        val refreshing = state.isRefreshing
                        dialog.binding?.refreshContainer?.let { container ->
                            if (refreshing) {
                                // The keyboard is hidden before the refresh overlay is shown.
                                ViewUtils.hideKeyboard(container)
                                container.visibility = View.VISIBLE
                                dialog.binding?.refreshIcon?.let { icon ->
                                    Glide.with(icon).load(R.drawable.arrow_clockwise).into(icon)
                                }
                            } else {
                                container.visibility = View.GONE
                            }
                        }
                    }
                    is LanguageUiState.ShowAll -> {
                        val showAll = state.showAll
                        // One flag drives the letter headers, the side indicator and the list
                        // header view together.
                        dialog.headerDecoration?.enabled = showAll
                        dialog.binding?.indicatorView?.visibility = if (showAll) View.VISIBLE else View.GONE
                        if (showAll) {
                            dialog.headerView?.let { header -> dialog.adapter?.addHeader(header) }
                        } else {
                            // Turning show-all off removes every header from the adapter.
                            dialog.adapter?.clearHeaders()
                        }
                    }
                    // states of the other picker
                    else -> {}
                }
            }
        }
    }
}

/*
 * Turns the dialog view model's LanguageUiState stream into view changes. collect() runs inside
 * repeatOnLifecycle(CREATED), so a fresh ViewModelStateCollector subscribes to viewModel.state
 * each time the dialog reaches CREATED, and is cancelled when it drops below. UiStateCollector
 * handles each state and updates the fields the dialog shares with its listeners. Binding,
 * adapters and view model must be set before states arrive; otherwise the null-safe calls silently
 * skip them.
 */
package app.language.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.KeyboardUtils
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.Language
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import recycler.binding.BindingAdapter

/**
 * Shows the states of [CameraLanguageSelectedDialog]'s view model in its views.
 */
class LifecycleCollector(private val dialog: CameraLanguageSelectedDialog) {
    /**
     * repeatOnLifecycle suspends until the lifecycle is destroyed, so this must be launched in its
     * own coroutine.
     */
    suspend fun collect() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ViewModelStateCollector(dialog).collect()
        }
    }

    class ViewModelStateCollector(private val dialog: CameraLanguageSelectedDialog) {
        suspend fun collect() {
            // flowWithLifecycle uses its default STARTED state, so inside the CREATED block states
            // are only delivered while the dialog is at least started; a null viewModel means
            // nothing is collected.
            dialog.viewModel?.let { viewModel ->
                viewModel.state.flowWithLifecycle(dialog.lifecycle)
                    .collect(UiStateCollector(dialog))
            }
        }

        class UiStateCollector(private val dialog: CameraLanguageSelectedDialog) :
            FlowCollector<LanguageUiState> {
            override suspend fun emit(value: LanguageUiState) {
                when (value) {
                    is LanguageUiState.Languages -> {
                        val languages = value.languages
                        // letterList is one longer than languages, so each language's index here
                        // is its index in languages plus one.
                        val letterList = ArrayList<Language?>().apply {
                            // The recent header's row, under the "#" index letter.
                            add(Language(firstPinYin = "#"))
                            addAll(languages)
                        }
                        dialog.pinYinHeaderDecoration?.setLetters(letterList)
                        // The indicators and their scroll listener are replaced only when the
                        // state carries them; a null keeps the previous ones.
                        value.indicators?.let { indicator ->
                            dialog.binding?.indicatorView?.setIndicators(indicator)
                            dialog.binding?.indicatorView?.setOnIndicatorIndexChangeListener(
                                IndicatorScrollListener(indicator, dialog),
                            )
                        }
                        // The adapter receives languages without the "#" entry.
                        dialog.languageAdapter?.setItems(languages)
                    }

                    is LanguageUiState.Loading -> {
                        val visible = value.visible
                        dialog.binding?.loadingView?.visibility = if (visible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // The loading animation is loaded only when shown; hiding just sets the
                        // container gone.
                        if (visible) {
                            dialog.binding?.loadingImage?.let { loading ->
                                Glide.with(loading)
                                    .load(R.drawable.loading)
                                    .into(loading)
                            }
                        }
                    }

                    is LanguageUiState.EmptyState -> {
                        val visible = value.visible
                        // If emptyView is null, neither branch runs, so the keyboard stays up and
                        // no image is loaded.
                        dialog.binding?.emptyView?.let { empty ->
                            if (visible) {
                                KeyboardUtils.hideKeyboard(empty)
                                empty.visibility = View.VISIBLE
                                dialog.binding?.emptyImage?.let { image ->
                                    Glide.with(image)
                                        .load(R.drawable.error_state_icon)
                                        .into(image)
                                }
                            } else {
                                empty.visibility = View.GONE
                            }
                        }
                    }

                    is LanguageUiState.Recent -> {
                        val languages = value.languages
                        dialog.recentContainer?.let { container ->
                            if (container.childCount == 0) {
                                val view = LayoutInflater.from(container.context)
                                    .inflate(R.layout.layout_language_camera_recent, container, false)
                                val recyclerView = view.requireViewById<RecyclerView>(R.id.recentList)
                                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                                dialog.recentAdapter = BindingAdapter<Language>().apply {
                                    registerBinder(Language::class.java, LanguageItemBinder(false))
                                    // Taps on recent rows go to SourceLanguageClickListener.
                                    attachListener = SourceLanguageClickListener(dialog)
                                }
                                recyclerView.adapter = dialog.recentAdapter
                                container.addView(view)
                            }
                        }
                        // This runs even when the container was missing, in which case a null
                        // recentAdapter just drops the items.
                        dialog.recentAdapter?.setItems(languages)
                    }

                    is LanguageUiState.Searching -> {
                        val visible = value.visible
                        // A visible state turns on the letter headers and the indicator and adds
                        // headerView; a hidden one turns both off and removes every header.
                        dialog.pinYinHeaderDecoration?.enabled = visible
                        dialog.binding?.indicatorView?.visibility = if (visible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        if (visible) {
                            dialog.headerView?.let { view ->
                                dialog.headerAdapter?.addHeader(view)
                            }
                        } else {
                            dialog.headerAdapter?.clearHeaders()
                        }
                    }

                    // states of the other picker
                    else -> {}
                }
            }
        }
    }
}

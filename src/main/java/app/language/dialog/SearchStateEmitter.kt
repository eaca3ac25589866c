/*
 * Switches the language list between three display modes according to each emitted search state.
 * State -1 restores the full list from the view model, with the letter header and indicator. State
 * 0 shows the no-match panel and hides the keyboard. State 1 shows the search results without
 * headers or indicator, and any other state changes nothing. Views are reached through the
 * dialog's nullable binding and adapters, so a missing view only skips its own step.
 */
package app.language.dialog

import android.view.View
import com.evtalix.translator.presentation.dialog.language.SearchData
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import app.util.KeyboardUtils

/**
 * Updates the dialog's views and adapters for each emitted search state.
 */
class SearchStateEmitter<T>(private val dialog: SimLangChoiceDialog) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value returns early and leaves the views as they are.
        val searchData = value as SearchData?

        if (searchData == null) return

        when (searchData.state) {
            -1 -> {
                dialog.apply {
                    headerDecoration?.enabled = true
                    binding?.indicatorView?.visibility = View.VISIBLE
                    binding?.noMatchView?.visibility = View.GONE
                    binding?.emptyView?.visibility = View.GONE
                    // The recent container is added back only on the text input page, which undoes
                    // the clearHeaders call made in state 1.
                    recentContainer?.takeIf { SimLangChoiceDialog.isTextInputPage(fromPage) }
                        ?.let { wrapperAdapter?.addHeader(it) }
                    languageAdapter?.setItems(viewModel.languages.value)
                }
            }

            0 -> {
                dialog.apply {
                    headerDecoration?.enabled = false
                    binding?.indicatorView?.visibility = View.GONE
                    binding?.emptyView?.visibility = View.GONE
                    binding?.noMatchView?.also { noMatchPanel ->
                        KeyboardUtils.hideKeyboard(noMatchPanel)
                        noMatchPanel.visibility = View.VISIBLE
                        // 加载空结果图片
                        binding?.emptyImage?.also { imageView ->
                            Glide.with(imageView)
                                .load(fr.smb.packages.R.drawable.icon_search_empty)
                                .into(imageView)
                        }
                    }

                }
            }

            1 -> {
                dialog.apply {
                    headerDecoration?.enabled = false
                    binding?.indicatorView?.visibility = View.GONE
                    binding?.noMatchView?.visibility = View.GONE
                    binding?.emptyView?.apply {
                        visibility = View.GONE
                    }
                    // The header is dropped while results show and comes back when state -1 is
                    // emitted.
                    wrapperAdapter?.clearHeaders()
                    languageAdapter?.setItems(searchData.list)
                }
            }

            else -> Unit
        }
    }
}

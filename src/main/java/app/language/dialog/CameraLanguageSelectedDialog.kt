/*
 * A bottom sheet that lets the user pick a language, in source mode (1900) or target mode (1901).
 * showAsSource or showAsTarget stores the mode, the selected code and the recent languages, and
 * shows the sheet. This must happen before onStart, because onStart passes those values to
 * LanguageSelectViewModel in an Init action. onCreate creates the fragment-scoped view model and
 * launches LifecycleCollector. onCreateDialog then builds the views, the adapters and the click
 * bindings. A click on a row in the full list goes through TargetLanguageClickListener, which
 * reports the pick to listener and dismisses the sheet.
 */
package app.language.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtalix.translator.R
import app.adapter.HeaderFooterAdapter
import app.util.AppContextHolder
import app.util.Clicks
import app.util.DimenUtils
import app.util.MainThreadHandler
import app.databinding.DialogSimLangBinding
import com.evtalix.translator.domain.model.Language
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import recycler.binding.BindingAdapter

class CameraLanguageSelectedDialog : BottomSheetDialogFragment() {
    /**
     * Created in onCreate, so it is null before the fragment is created.
     */
    var viewModel: LanguageSelectViewModel? = null
    var binding: DialogSimLangBinding? = null
    var headerView: View? = null
    var headerContainer: FrameLayout? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Set by showLanguages. In onCreateDialog, 1900 gives the source title and every other value
     * gives the target title. The view model loads the registry list only for 1900.
     */
    var mode = 1900
    var languageAdapter: BindingAdapter<Language>? = null
    var recentAdapter: BindingAdapter<Language>? = null
    var pinYinHeaderDecoration: PinYinHeaderDecoration? = null
    var headerAdapter: HeaderFooterAdapter? = null
    var recentContainer: FrameLayout? = null
    var listener: OnLanguagePickedListener? = null
    /**
     * The view model compares this with each language's code to mark the selected row. The default
     * "-1" equals the auto-detect entry's code, so that entry is marked selected when no other
     * code is given.
     */
    var selectedCode = "-1"
    /**
     * Later calls to showLanguages append to this list and nothing here clears it. The same list
     * instance is sent in the Init action, so the view model marks the selection on these objects.
     */
    val recentLanguages: ArrayList<Language> = ArrayList()
    /**
     * Has an effect only in mode 1900, where the view model inserts the auto-detect entry at index
     * 0.
     */
    var showAutoDetect = true
    /**
     * Created once per fragment and reused when the dialog is rebuilt. onDestroy detaches it from
     * the search input.
     */
    var textWatcher: CameraSearchTextWatcher? = null

    fun interface OnLanguagePickedListener {
        /** [fromRecent]: picked from the recent list rather than the full list. */
        fun onLanguageSelected(language: Language, fromRecent: Boolean)
    }

    companion object {
        /**
         * Fragment tag used when showing the sheet.
         */
        private const val TAG = "O000O0OO"
    }

    /**
     * Stores the mode, selected code and recent languages, then shows the sheet. Recent languages are
     * appended and never cleared here. The sheet is not shown after state is saved, which would
     * throw, or while already showing.
     */
    fun showLanguages(
        manager: FragmentManager, mode: Int, selectedLanguageCode: String, recentLanguages: ArrayList<Language>?
    ) {
        // Mode and code are stored before the state-saved and already-showing checks, so they
        // change even when the sheet is not shown.
        this.mode = mode
        this.selectedCode = selectedLanguageCode
        if (!recentLanguages.isNullOrEmpty()) {
            this.recentLanguages.addAll(recentLanguages)
        }
        if (manager.isStateSaved) {
            return
        }
        val dialog = this.dialog
        if (dialog != null && dialog.isShowing) {
            return
        }
        this.show(manager, TAG)


    }

    /**
     * Target mode never offers auto-detect. showAutoDetect is cleared before showLanguages runs.
     */
    fun showAsTarget(
        manager: FragmentManager, selectedLanguageCode: String, recentLanguages: ArrayList<Language>?
    ) {
        this.showAutoDetect = false
        showLanguages(
            manager = manager,
            mode = 1901,
            selectedLanguageCode = selectedLanguageCode,
            recentLanguages = recentLanguages
        )
    }

    /**
     * Source mode leaves the choice to show auto-detect to the caller.
     */
    fun showAsSource(
        manager: FragmentManager, selectedLanguageCode: String,
        recentLanguages: ArrayList<Language>?, showAutoDetect: Boolean
    ) {
        this.showAutoDetect = showAutoDetect
        showLanguages(
            manager = manager,
            mode = 1900,
            selectedLanguageCode = selectedLanguageCode,
            recentLanguages = recentLanguages
        )
    }

    /**
     * Sets the modal theme, gets a view model scoped to this fragment, and starts collection in
     * lifecycleScope. That collection is cancelled when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_ModalDialog
        )
        viewModel = ViewModelProvider(this).get<LanguageSelectViewModel>(
            LanguageSelectViewModel::class.java
        )
        lifecycleScope.launch { LifecycleCollector(this@CameraLanguageSelectedDialog).collect() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val inflater = LayoutInflater.from(context)

        // Inflated with no parent because the dialog itself becomes the view's container.
        val dialogView: View =
            inflater.inflate(R.layout.dialog_sim_lang, null)
        // Every later access to binding uses safe calls, so a null binding leaves the sheet
        // without a title, list or buttons instead of throwing.
        binding = DataBindingUtil.bind(dialogView)
        dialog.setContentView(dialogView)

        if (this.context != null) {
            // The container is sized to the screen height less DimenUtils.dp(40F). This is skipped
            // when the fragment has no context.
            val height = DimenUtils.screenHeight() - DimenUtils.dp(40F)
            binding?.container?.layoutParams?.height = height
        }
        when (dialog) {
            is BottomSheetDialog -> {
                val behavior = dialog.behavior
                // The peek height matches the container height, and the state is set to expanded,
                // so the sheet opens at full size instead of half collapsed.
                behavior.setPeekHeight(DimenUtils.screenHeight() - DimenUtils.dp(40F))
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setDraggable(true)
            }

            else -> {}
        }
        dialog.window?.setDimAmount(0.6F)
        val titleRes: Int
        // Only mode 1900 gets the scene title, and any other mode falls to the target title.
        when (mode) {
            1900 -> {
                titleRes = R.string.scene_language
            }

            else -> {
                titleRes = R.string.target_language
            }
        }
        binding?.title?.text = AppContextHolder.getString(titleRes)
        binding?.dismissButton?.let { Clicks.bind(target = it, action = DismissClickListener(this)) }
        // The watcher is reused, but it is added to the searchInput of each new binding.
        if (textWatcher == null) {
            textWatcher = CameraSearchTextWatcher(this)
        }
        binding?.searchInput
            ?.addTextChangedListener(textWatcher)
        binding?.clearTextButton
            ?.let { Clicks.bind(target = it, action = ClearTextClickListener(this)) }

        binding?.clearSearchButton
            ?.let { Clicks.bind(target = it, action = ClearSearchClickListener(this)) }

        // The language adapter is wrapped in a HeaderFooterAdapter whose header holds the
        // recent-languages container. PinYinHeaderDecoration draws letter headers over the list.
        binding?.recyclerView?.also { recyclerView ->
            layoutManager = LinearLayoutManager(recyclerView.context)

            recyclerView.layoutManager = layoutManager

            val bindingAdapter = BindingAdapter<Language>()
            languageAdapter = bindingAdapter
            bindingAdapter.registerBinder(
                Language::class.java, LanguageItemBinder(false)
            )
            // This listener is attached in both modes, so picks from the full list are always
            // reported with fromRecent false.
            bindingAdapter.attachListener = TargetLanguageClickListener(this)

            val adapter = HeaderFooterAdapter(bindingAdapter)
            this.headerAdapter = adapter
            val headerView = LayoutInflater.from(recyclerView.context)
                .inflate(R.layout.view_recent_language_header, recyclerView, false)
            this.headerView = headerView
            // recentContainer is the sticky_header view inside the inflated header layout.
            recentContainer = headerView.findViewById(R.id.sticky_header)
            adapter.addHeader(headerView)
            val itemDecoration = PinYinHeaderDecoration(recyclerView.context)
            recyclerView.addItemDecoration(itemDecoration)
            val outChangeListener = OutChangeListener(this@CameraLanguageSelectedDialog)
            // OutChangeListener is installed only when the decoration has no listener yet.
            if (itemDecoration.listener == null) {
                itemDecoration.listener = outChangeListener
            }
            this.pinYinHeaderDecoration = itemDecoration
            // The adapter is set only after the header and the decoration are in place.
            recyclerView.adapter = adapter
        }



        binding?.confirmButton
            ?.let { Clicks.bind(target = it, action = ConfirmClickListener(this)) }

        return dialog
    }

    /**
     * Runs on every start, so the list reloads when the sheet returns to the foreground. Init
     * clears the view model's cached list before it refills it.
     */
    override fun onStart() {
        super.onStart()
        // 在这里加载语言列表
        viewModel?.dispatch(
            LanguageSelectAction.Init(
                this.mode, this.selectedCode, this.showAutoDetect, this.recentLanguages
            )
        )
    }

    /**
     * Asks MainThreadHandler to drop callbacks queued under the search token, then detaches the
     * watcher from the input.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainThreadHandler.removeCallbacks("search_delayed_token")
        binding?.searchInput?.removeTextChangedListener(textWatcher)
    }

}

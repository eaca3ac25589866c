/*
 * Shows a bottom sheet for picking a language from a searchable, indexed list. Factory.newInstance
 * stores the mode and source page as arguments, and showWithLanguages stores the selected code and
 * recents before showing. onCreateDialog reads these values, builds the views and wires helper
 * listeners that are given the fragment itself. It then launches collectors on
 * MyApp.app.languageInfoFlow and the view model's flows, and calls viewModel.start(fromPage) last.
 * Rows from filterListFlow fill languageAdapter, which HeaderFooterAdapter wraps so that
 * text-input pages show a recents header above the list.
 */
package app.language.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter.HeaderFooterAdapter
import app.databinding.DialogSimLangBinding
import recycler.binding.BindingAdapter
import app.util.AppContextHolder
import app.util.Clicks
import app.util.DimenUtils
import com.evtalix.translator.domain.model.Language
import com.bumptech.glide.Glide
import com.evtalix.translator.MyApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SimLangChoiceDialog : BottomSheetDialogFragment() {

    /**
     * Null until onCreateDialog binds the inflated layout, so every access uses a safe call.
     */
    @JvmField
    var binding: DialogSimLangBinding? = null
    private val recentLanguages: MutableList<Language> = ArrayList()
    /**
     * Holds the main list rows; it is created in onCreateDialog and refilled on each non-empty
     * filterListFlow emission.
     */
    var languageAdapter: BindingAdapter<Language>? = null
    private var recentAdapter: BindingAdapter<Language>? = null
    var wrapperAdapter: HeaderFooterAdapter? = null
    var recentContainer: FrameLayout? = null
    var headerDecoration: PinYinHeaderDecoration? = null
    /**
     * ScrollCallback reads this to jump to an index position; it stays null if the layout has no
     * recyclerView.
     */
    var layoutManager: LinearLayoutManager? = null
    val viewModel by viewModels<SimLangViewModel>()
    /**
     * The default holds until onCreateDialog reads from_page, and isTextInputPage on this value
     * decides whether the recents header is added.
     */
    var fromPage: String = "from_page_sim_voice"
    private var searchWatcher: SimLangSearchTextWatcher? = null
    var languageSelectListener: LanguageSelectListener? = null
    /**
     * Stays "-1" unless showWithLanguages sets it.
     */
    var selectedLang: String = "-1"

    // 1900: SIM language list, 1901: watch language list
    private var langMode = 1900

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so it is called here.
        setStyle(STYLE_NORMAL, R.style.Translator_Light_Neutral)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A null Bundle gives 1900, but a Bundle without lang_mode makes getInt return 0, which
        // the code treats like any non-1900 mode.
        langMode = arguments?.getInt("lang_mode") ?: 1900
        fromPage = arguments?.getString("from_page", "from_page_sim_voice")
            ?: "from_page_sim_voice"
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The view is inflated without a parent, so the container height is set by hand below.
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_sim_lang, null)
        binding = DataBindingUtil.bind(content)
        dialog.setContentView(content)
        if (this.context != null) {
            // The sheet takes the screen height minus 40dp. For example, if dpToPx(40f) is 120 on
            // a 2400px screen, the height is 2280px.
            val sheetHeight = DimenUtils.screenHeight() - DimenUtils.dpToPx(40f)
            binding?.container?.layoutParams?.height = sheetHeight
        }
        if (dialog is BottomSheetDialog) {
            val behavior: BottomSheetBehavior<FrameLayout?> = dialog.behavior
            val peekHeight = DimenUtils.screenHeight() - DimenUtils.dpToPx(40f)
            behavior.peekHeight = peekHeight
            // With the peek height equal to the sheet height and state EXPANDED, the sheet opens
            // at full height at once.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }
        dialog.window?.setDimAmount(0.6f)
        val title =
            if (langMode == 1900) R.string.sim_language_choice_title else R.string.sim_watch_language_choice_title
        binding?.title?.text = AppContextHolder.getString(title)
        binding?.dismissButton?.let {
            Clicks.bind(it, SimLangDismissClickListener(this))
        }
        // The watcher is created once per fragment instance and is reused if onCreateDialog runs
        // again.
        if (searchWatcher == null) {
            searchWatcher = SimLangSearchTextWatcher(this@SimLangChoiceDialog)
        }
        binding?.searchInput?.addTextChangedListener(searchWatcher)
        binding?.clearTextButton?.let {
            Clicks.bind(it, SimLangClearTextClickListener(this))
        }
        binding?.clearSearchButton?.let {
            Clicks.bind(it, SimLangClearSearchClickListener(this))
        }
        binding?.recyclerView?.let {
            // The manager is kept in a field so that ScrollCallback can scroll with it.
            layoutManager = LinearLayoutManager(it.context)
            it.layoutManager = layoutManager
            languageAdapter = BindingAdapter<Language>().also {
                it.registerBinder(Language::class.java, LanguageItemBinder(false))
                it.attachListener = SimLangItemClickListener(this@SimLangChoiceDialog)
            }
            wrapperAdapter = HeaderFooterAdapter(languageAdapter!!)
            recentContainer = LayoutInflater.from(it.context).inflate(
                R.layout.sim_language_from_page,
                it,
                false
            ) as FrameLayout
            // Only pages accepted by isTextInputPage get the recents header.
            if (recentContainer != null && isTextInputPage(fromPage)) {
                if (recentContainer!!.getChildCount() == 0) {
                    val recentListView = LayoutInflater.from(recentContainer!!.context).inflate(
                        R.layout.sim_language_recent,
                        recentContainer,
                        false
                    )
                    // The !! throws if sim_language_recent has no view with id recent_recycler.
                    val recentList: RecyclerView = recentListView.findViewById<RecyclerView>(R.id.recent_recycler)!!
                    recentList.setLayoutManager(LinearLayoutManager(recentList.getContext()))
                    recentAdapter = BindingAdapter<Language>()
                    recentAdapter?.let {
                        it.registerBinder(
                            Language::class.java,
                            LanguageItemBinder(true)
                        )
                    }
                    // Taps on recent rows go to FromPageItemClickListener, not to the
                    // SimLangItemClickListener used by the main list.
                    recentAdapter?.let { it.attachListener = (FromPageItemClickListener(this)) }
                    recentList.setAdapter(recentAdapter)
                    recentContainer!!.addView(recentListView)
                }
                // Shows whatever showWithLanguages() put into recentLanguages. If that list was null or
                // empty, the header has no rows.
                recentAdapter?.let { it.setItems(recentLanguages) }
                // The header is added after its rows are set, so it sits above the language rows
                // in wrapperAdapter.
                wrapperAdapter?.addHeader(recentContainer!!)
            }
            val decoration = PinYinHeaderDecoration(it.context)
            it.addItemDecoration(decoration)
            val indicatorListener = IndicatorChangeListener(this)
            // A listener already on the decoration is kept and not replaced.
            if (decoration.listener == null) {
                decoration.listener = indicatorListener
            }
            headerDecoration = decoration
            // The adapter is attached last, after any header has been added to the wrapper.
            it.adapter = wrapperAdapter
        }
        binding?.confirmButton?.let {
            Clicks.bind(it, SimLangConfirmClickListener(this))
        }
        lifecycleScope.launch {
            // Collection runs while the fragment is at least CREATED and restarts if the lifecycle
            // falls below that state and rises again.
            this@SimLangChoiceDialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadingState.collect {
                    it?.let {
                        // -1 shows the spinner and hides the list. Any other non-null value only
                        // hides the spinner and leaves list visibility to the filterListFlow
                        // collector.
                        if (it == -1) {
                            binding?.loadingView?.visibility = View.VISIBLE
                            binding?.recyclerView?.visibility = View.GONE
                            binding?.loadingImage?.let {
                                Glide.with(it).load(R.drawable.ic_loading3).into(it)
                            }
                        } else {
                            binding?.loadingView?.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // In SIM mode the emitted list is the one shown. In watch mode the emission only
        // triggers a reload from getWatchLanguages(). The list goes to the view model, whose
        // collector below marks the selection and sets the rows, headers and index; recentLanguages
        // keeps the recents that showWithLanguages() gave.
        lifecycleScope.launch {
            MyApp.app.languageInfoFlow.collect {
                it?.let {
                    viewModel.languages.value = if (langMode == 1900) it else getWatchLanguages()
                }
            }
        }
        // Each launcher runs in its own coroutine, so one suspended collector does not block the
        // others.
        lifecycleScope.launch { LanguageListLauncher(this@SimLangChoiceDialog).launch() }
        lifecycleScope.launch { SearchStateLauncher(this@SimLangChoiceDialog).launch() }
        lifecycleScope.launch {
            viewModel.filterListFlow.collect {
                // An empty result leaves languageAdapter holding its previous items and shows the
                // empty view with the current keyword.
                if (it.isEmpty()) {
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.emptyKeywordText?.text = viewModel.keyword()
                } else {
                    languageAdapter?.let { languageAdapter ->
                        languageAdapter.setItems(it)
                        binding?.recyclerView?.visibility = View.VISIBLE
                        binding?.emptyView?.visibility = View.GONE
                    }
                }
            }
        }
        // This is called after all collectors are launched. lifecycleScope dispatches on
        // Main.immediate, so on the main thread each collector has already subscribed by this
        // point.
        viewModel.start(fromPage)
        return dialog
    }

    /**
     * Marks the recents against the selected code. For example, code "en" with recents [en, fr]
     * sets en.selected=1 and fr.selected=0, changing the passed Language objects themselves.
     */
    fun showWithLanguages(manager: FragmentManager, selectedLanguageCode: String, languages: List<Language>?) {
        selectedLang = selectedLanguageCode
        this.recentLanguages.clear()
        languages?.let {
            if (it.isNotEmpty()) {
                this.recentLanguages.addAll(it)
                this.recentLanguages.forEach { item ->
                    if (item.language == selectedLanguageCode) {
                        item.selected = 1
                    } else {
                        item.selected = 0
                    }
                }
            }
        }
        // show only commits a transaction; onCreateDialog runs later and reads recentLanguages and
        // selectedLang then.
        show(manager, "O0O0O00O")
    }

    fun interface LanguageSelectListener {
        fun onLanguageSelected(language: Language)
    }

    /**
     * Values put in arguments survive fragment recreation, but the fields set by showWithLanguages
     * do not.
     */
    object Factory {
        fun newInstance(
            pageAffiliation: String,
            isSimLang: Boolean
        ): SimLangChoiceDialog {
            val newFragment = SimLangChoiceDialog()
            newFragment.arguments = Bundle().apply {
                putInt(
                    "lang_mode",
                    if (isSimLang) 1900 else 1901
                )
                putString("from_page", pageAffiliation)
            }
            return newFragment
        }
    }


    companion object {
        /**
         * The match is exact and case-sensitive against three page names, so the default
         * from_page_sim_voice returns false.
         */
        fun isTextInputPage(page: String): Boolean {
            return page == "from_page_voice" ||
                    page == "from_page_screen" ||
                    page == "from_page_webpage"
        }
    }
}

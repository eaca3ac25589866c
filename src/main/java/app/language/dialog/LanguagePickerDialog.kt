/*
 * Shows a bottom-sheet language picker. Callers set the mode, the selected code and the recent
 * languages through showLanguages, and onStart hands those values to the view model as
 * PickerParams. onCreateDialog builds the sheet, wires the search box, buttons and list, and wraps
 * the language adapter in a HeaderFooterAdapter with a letter-header decoration. Row taps reach
 * callback through LanguageItemClickListener, which also dismisses the sheet. onCreate starts a
 * coroutine in the fragment's lifecycleScope that collects state for as long as the fragment
 * lives.
 */
package app.language.dialog

import android.annotation.SuppressLint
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
import app.databinding.DialogBinding
import app.util.AppContextHolder
import app.util.Clicks
import app.util.DimenUtils
import app.util.MainThreadHandler
import data.DebugLog
import com.evtalix.translator.domain.model.Language
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import recycler.binding.BindingAdapter

class LanguagePickerDialog : BottomSheetDialogFragment() {

    /**
     * onCreateDialog compares this with 1900 to pick the title: 1900 gets choose_from_language,
     * and any other value gets choose_to_language.
     */
    var mode = 1900
    var selectedLanguageCode: String = "-1"
    /**
     * showLanguages fills this list by appending without clearing it, and onStart passes it into
     * PickerParams each time.
     */
    val recentLanguages = ArrayList<Language>()

    var layoutManager: LinearLayoutManager? = null
    var adapter: HeaderFooterAdapter? = null
    var languageAdapter: BindingAdapter<Language>? = null
    var headerDecoration: PinYinHeaderDecoration? = null
    var callback: OnLanguageSelectedListener? = null
    @JvmField
    var binding: DialogBinding? = null
    var viewModel: LanguagePickerViewModel? = null
    var searchWatcher: PickerSearchTextWatcher? = null
    var showAll = true
    var headerContainer: FrameLayout? = null
    var headerView: View? = null
    var secondaryAdapter: BindingAdapter<Language>? = null
    val logger = Logger("LanguagePickerDialog")

    /** The picker's debug log. */
    class Logger(private val tag: String) {
        fun d(msg: String) = DebugLog.d(tag, msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialogSheetTransparent)
        viewModel = ViewModelProvider(this)[LanguagePickerViewModel::class.java]
        lifecycleScope.launch {
            LanguageStateCollector(this@LanguagePickerDialog).collect()
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n", "ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog, null)
        binding = DataBindingUtil.bind(view)
        dialog.setContentView(view)

        if (context != null) {
            // The sheet is the screen height minus 40dp, and peekHeight gets the same value, so
            // together with STATE_EXPANDED the sheet opens at its full height.
            val h = DimenUtils.screenHeight() - DimenUtils.dp(40f)
            binding?.sheetContainer?.layoutParams?.height = h
        }
        (dialog as? BottomSheetDialog)?.let {
            val behavior = it.behavior
            behavior.peekHeight = DimenUtils.screenHeight() - DimenUtils.dp(40f)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }
        dialog.window?.setDimAmount(.6f)
        binding?.titleView?.text = if (mode == 1900)
            AppContextHolder.getString(R.string.choose_from_language)
        else AppContextHolder.getString(R.string.choose_to_language)
        binding?.closeButton?.let { Clicks.setClick(it, PickerDismissClickListener(this)) }

        // The watcher is created once and kept, so the instance added here is the same one
        // onDestroy removes.
        if (searchWatcher == null) searchWatcher = PickerSearchTextWatcher(this)
        binding?.searchInput?.addTextChangedListener(searchWatcher)
        binding?.clearButton?.let { Clicks.setClick(it, PickerClearTextClickListener(this)) }
        binding?.cancelButton?.let { Clicks.setClick(it, ClearAndHideClickListener(this)) }

        binding?.recyclerView?.let { recyclerView ->
            layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = layoutManager
            val langAdapter = BindingAdapter<Language>().also {
                it.registerBinder(Language::class.java, LanguageItemBinder(false))
                it.attachListener = LanguageItemClickListener(this)
            }
            languageAdapter = langAdapter
            adapter = HeaderFooterAdapter(langAdapter).also { headerFooterAdapter ->
                headerView = LayoutInflater.from(recyclerView.context)
                    .inflate(R.layout.header, recyclerView, false).also { header ->
                        headerContainer = header?.findViewById(R.id.header_container)
                    }
                headerView?.let { header -> headerFooterAdapter?.addHeader(header) }
            }
            headerDecoration = PinYinHeaderDecoration(recyclerView.context).also {
                recyclerView.addItemDecoration(it)
                val listener = OutChangeIndexListener(this)
                if (it.listener == null) it.listener = listener
            }
            recyclerView.adapter = adapter
        }
        binding?.confirmButton?.let { Clicks.setClick(it, PickerConfirmClickListener(this)) }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears MainThreadHandler entries under the search token and detaches the watcher, so the
        // search input stops feeding this fragment once it is destroyed.
        MainThreadHandler.removeCallbacks("search_delayed_token")
        binding?.searchInput?.removeTextChangedListener(searchWatcher)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so values that showLanguages stored before showing reach the view
        // model.
        viewModel?.setParams(PickerParams(mode, selectedLanguageCode, showAll, recentLanguages))
    }

    fun showLanguages(
        manager: FragmentManager, mode: Int, languageCode: String,
        recentLanguages: ArrayList<Language>?,
    ) {
        // These fields are updated even when the early return below skips showing, so a later
        // onStart still sees the newest values.
        this.mode = mode
        this.selectedLanguageCode = languageCode
        if (!recentLanguages.isNullOrEmpty()) this.recentLanguages.addAll(recentLanguages)
        // Committing a show after the manager has saved state throws, and a sheet that is already
        // showing needs no second transaction, so both cases return.
        if (manager.isStateSaved || (dialog?.isShowing ?: false)) return
        super.show(manager, "O00OOOO0")
    }

    /**
     * The two row listeners call this with false and true respectively for isFrom.
     */
    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: Language, isFrom: Boolean)
    }
}

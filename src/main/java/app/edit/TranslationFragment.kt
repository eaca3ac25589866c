/*
 * Hosts the text translation screen. It binds the layout and turns clicks, edits, the IME done
 * action and speech into TranslationRequest values for the view model. Its public setters let
 * other classes show what the view model produces. The binding is nullable and is cleared in
 * onDestroyView, so each setter checks it first and does nothing once the view is gone. The
 * network observer, speech recognizer and history popup live with the view and are released with
 * it. Text set from code skips the text watcher, so only real edits are reported as InputChanged.
 */
package app.edit

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentTextTranslationBindingBase
import app.dialog3.BindingDialog
import app.dialog3.LottieLoadingDialogFragment
import app.util.Clicks
import com.evtalix.translator.R
import com.evtalix.translator.common.utils.NetChangeObserver
import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import data.DebugLog
import homeactions.CopyTextClick
import homeactions.HistoryItemBinder
import homeactions.HistoryItemClickListener
import homeactions.HomeBannerClick
import homeactions.HomeCrownClick
import homeactions.HtmlTranslatorClick
import homeactions.InputFocusChangeListener
import homeactions.OpenAuthClick
import homeactions.OpenContentClick
import homeactions.OpenMineClick
import homeactions.OpenStatusBarClick
import homeactions.OpenTextHistoryClick
import homeactions.OpenWeldeMexClick
import homeactions.ScreenTranslationEntryClick
import kotlinx.coroutines.launch
import popup.HistoryPopup
import recycler.binding.BindingAdapter
import java.lang.ref.WeakReference

/**
 * The home tab's page: text translation. Views send TranslationRequest values to
 * [TranslateViewModel]; LifecycleRepeatLauncher applies the UiEvent values it answers with.
 */
class TranslationFragment : Fragment() {
    /**
     * This is set in onViewCreated and is null before then, so every caller uses safe calls.
     */
    @JvmField
    var viewModel: TranslateViewModel? = null
    @JvmField
    var binding: FragmentTextTranslationBindingBase? = null
    /**
     * The reference is weak, so holding it here does not by itself keep the dialog from being
     * collected.
     */
    @JvmField
    var loadingDialog: WeakReference<LottieLoadingDialogFragment>? = null
    var lastBackPressTime = 0L
    var infoDialog: BindingDialog? = null
    var adapter: BindingAdapter<TextTransHistoryBean>? = null
    var popupWindow: HistoryPopup? = null
    var focusHandled = false
    /**
     * The recognizer is created on the first voice input and reused after that; it is destroyed
     * and nulled with the view.
     */
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * The observer is registered in onViewCreated and unregistered in onDestroyView.
     */
    private var netObserver: NetChangeObserver? = null

    /** Each edit tells the view model whether there is text to submit. */
    val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // The trimmed text drives both the clear button and the submit flag, so input made only of
        // spaces counts as empty. For "  hi " the view model gets InputChanged(true, "hi").
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString()?.trim().orEmpty()
            binding?.clearView?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            viewModel?.handleViewAction(TranslationRequest.InputChanged(text.isNotEmpty(), text))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding's root becomes the fragment view; passing false leaves adding it to the
        // container to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_translation, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, so it survives view recreation but not the
        // fragment itself.
        viewModel = ViewModelProvider(this)[TranslateViewModel::class.java]
        // The callback is tied to the view lifecycle owner, so it is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, EditBackCallback(this))
        lifecycleScope.launch { LifecycleRepeatLauncher(this@TranslationFragment).run() }
        // All the wiring below needs views, so a missing binding skips all of it.
        val b = binding ?: return
        b.editText.addTextChangedListener(inputTextWatcher)
        b.editText.onFocusChangeListener = InputFocusChangeListener(this)
        // Returning true only for DONE consumes that action; any other IME action keeps its
        // default handling.
        b.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) translateText(this, inputText())
            actionId == EditorInfo.IME_ACTION_DONE
        }
        // The button and the IME done action both call translateText with the trimmed input, so
        // they send the same text.
        Clicks.setClick(b.translateButton) { translateText(this, inputText()) }
        // The clear button sends ShowIdle rather than editing the field here.
        Clicks.setClick(b.clearView) { viewModel?.handleViewAction(TranslationRequest.ShowIdle) }
        Clicks.setClick(b.sourceLanguageText) { viewModel?.handleViewAction(TranslationRequest.ShowSourceSelect) }
        Clicks.setClick(b.targetLanguageText) { viewModel?.handleViewAction(TranslationRequest.ShowTargetSelect) }
        Clicks.setClick(b.swapButton) { viewModel?.handleViewAction(TranslationRequest.SwapLanguages) }
        Clicks.setClick(b.inputPlayButton) { viewModel?.handleViewAction(TranslationRequest.PlayInputTts(inputText())) }
        // This reads the result shown on screen, so it plays whatever text the result view holds
        // at the time of the click.
        Clicks.setClick(b.resultPlayButton) { viewModel?.handleViewAction(TranslationRequest.PlayResultTts(b.resultView.text?.toString())) }
        Clicks.setClick(b.fullScreenButton) { viewModel?.handleViewAction(TranslationRequest.OpenResultFullScreen) }
        Clicks.setClick(b.voiceButton) { startVoiceInput() }
        Clicks.setClick(b.copyButton, CopyTextClick(this))
        Clicks.setClick(b.webPageButton, HtmlTranslatorClick(this))
        Clicks.setClick(b.mineButton, OpenMineClick(this))
        Clicks.setClick(b.hintView, OpenTextHistoryClick)
        Clicks.setClick(b.simultaneousEntry, OpenWeldeMexClick(this))
        Clicks.setClick(b.screenTranslateEntry, ScreenTranslationEntryClick)
        Clicks.setClick(b.crownButton, HomeCrownClick(this))
        Clicks.setClick(b.bannerLayout, HomeBannerClick(this))
        // The entries below the simultaneous one open the document, voice and photo screens.
        Clicks.setClick(view.findViewById<View>(R.id.home_document_entry)!!, OpenAuthClick(this))
        Clicks.setClick(view.findViewById<View>(R.id.home_voice_entry)!!, OpenContentClick)
        Clicks.setClick(view.findViewById<View>(R.id.home_photo_entry)!!, OpenStatusBarClick)

        // The history list is vertical, and each TextTransHistoryBean row is bound by
        // HistoryItemBinder; taps on rows go to HistoryItemClickListener.
        b.historyList.layoutManager = LinearLayoutManager(view.context)
        adapter = BindingAdapter<TextTransHistoryBean>().also {
            it.registerBinder(TextTransHistoryBean::class.java, HistoryItemBinder())
            it.attachListener = HistoryItemClickListener(this)
            b.historyList.adapter = it
        }
        // A connected or changed network hides the hint; only a lost network shows it.
        netObserver = NetChangeObserver(view.context, object : NetChangeObserver.Callback {
            override fun onNetConnected(type: NetChangeObserver.NetType) = showNetworkHint(false)
            override fun onNetChanged(type: NetChangeObserver.NetType) = showNetworkHint(false)
            override fun onNetLost() = showNetworkHint(true)
        }).also { it.register() }
        // The hint is set once from the current status, so it is correct before the observer's
        // first callback.
        showNetworkHint(!data.NetworkStatus.isConnected())

        // uiState keeps only its latest value until the page starts collecting, so the language
        // labels are asked for last.
        viewModel?.handleViewAction(TranslationRequest.ShowIdle)
        viewModel?.handleViewAction(TranslationRequest.LoadLanguages)
    }

    override fun onResume() {
        super.onResume()
        // Refresh is sent on every resume, the first one included, and that first one comes after
        // the requests from onViewCreated.
        viewModel?.handleViewAction(TranslationRequest.Refresh)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the registration in onViewCreated.
        netObserver?.unregister()
        speechRecognizer?.destroy()
        // The recognizer is nulled after it is destroyed, so the next voice input builds a new one
        // instead of reusing a destroyed one.
        speechRecognizer = null
        popupWindow?.dismiss()
        // With the binding nulled, every later setter becomes a no-op instead of touching views
        // that are gone.
        binding = null
    }

    /**
     * This trims the same way as the watcher, so the text that is sent and the button's enabled
     * state agree.
     */
    fun inputText(): String = binding?.editText?.text?.toString()?.trim().orEmpty()

    fun showNetworkHint(show: Boolean) {
        binding?.networkHint?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The target label comes first and the source second; callers must keep that order or the
     * labels swap.
     */
    fun setLanguageLabels(targetLanguage: String, sourceLanguage: String) {
        binding?.sourceLanguageText?.text = sourceLanguage
        binding?.targetLanguageText?.text = targetLanguage
    }

    fun setTopSettingShow(isShow: Boolean) {
        binding?.topSettingLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTranslatorButtons(isShowTranslator: Boolean, isTranslateEnabled: Boolean, isShowWebPage: Boolean) {
        val b = binding ?: return
        b.buttonsLayout.visibility = if (isShowTranslator) View.VISIBLE else View.GONE
        b.translateButton.isEnabled = isTranslateEnabled
        b.webPageButton.visibility = if (isShowWebPage) View.VISIBLE else View.GONE
    }

    fun showTranslatorResult(
        isShow: Boolean, sourceLanguage: String, sourceContent: String,
        targetLanguage: String, targetContent: String
    ) {
        val b = binding ?: return
        b.resultCard.visibility = if (isShow) View.VISIBLE else View.GONE
        b.resultSourceLanguage.text = sourceLanguage
        b.resultSourceText.text = sourceContent
        b.resultTargetLanguage.text = targetLanguage
        b.resultView.text = targetContent
    }

    fun setInputFocus(isFocus: Boolean) {
        val edit = binding?.editText ?: return
        if (isFocus) edit.requestFocus() else edit.clearFocus()
    }

    fun updateInputAreaStatus(sourceLanguage: String, isShowOfflinePackageUI: Boolean, isShowPlayButton: Boolean) {
        val b = binding ?: return
        b.translateLabel.text = sourceLanguage
        // The label shows the source language name, and only while the offline-package flag is
        // set.
        b.translateLabel.visibility = if (isShowOfflinePackageUI) View.VISIBLE else View.GONE
        b.inputPlayButton.visibility = if (isShowPlayButton) View.VISIBLE else View.GONE
    }

    /** Sets the input without telling the view model about the edit. */
    fun setInputContent(content: String) {
        val edit = binding?.editText ?: return
        // Detaching the watcher first means setText sends no InputChanged; the watcher is added
        // back even for empty content.
        edit.removeTextChangedListener(inputTextWatcher)
        edit.setText(content)
        // The cursor goes after the last character; for "hello" that is index 5.
        edit.setSelection(content.length)
        binding?.clearView?.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        edit.addTextChangedListener(inputTextWatcher)
    }

    fun resetInputState() {
        val b = binding ?: return
        b.resultCard.visibility = View.GONE
        b.inputPlayButton.visibility = View.GONE
        b.inputPlayingView.visibility = View.GONE
    }

    /** The VIP entries (crown, banner) show only while they can be reached. */
    fun setAvailable(isAvailable: Boolean) {
        binding?.crownButton?.visibility = if (isAvailable) View.VISIBLE else View.GONE
        binding?.bannerLayout?.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    fun refreshTranslatorBtStatus() {
        // The button is enabled exactly when the trimmed input is not empty.
        binding?.translateButton?.isEnabled = inputText().isNotEmpty()
    }

    fun setFloatWindowTranslate(isShow: Boolean) {
        binding?.screenTranslateEntry?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showHistory(list: List<TextTransHistoryBean>, isShow: Boolean) {
        val b = binding ?: return
        b.historyLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        // The hint shows only when the section is shown and has rows; the adapter gets the list in
        // both cases.
        b.hintView.visibility = if (isShow && list.isNotEmpty()) View.VISIBLE else View.GONE
        adapter?.setItems(list)
    }

    fun navigateToModule(from: String) {
        DebugLog.open(requireContext(), from)
    }

    fun startWebpageTranslation(url: String?) {
        DebugLog.openPage(requireContext(), "html_translator")
    }

    /** The VIP entries open the subscription page for their place. */
    fun trackClick(from: String) {
        DebugLog.open(requireContext(), from)
    }

    /** Fills the input from speech: partial results as they come, the final one at the end. */
    fun startVoiceInput() {
        // Without a context the fragment is detached, so nothing starts.
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without the microphone permission this asks and returns; onRequestPermissionsResult
            // calls back in after a grant.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
            return
        }
        val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { speechRecognizer = it }
        // The listener is replaced on each start, so only the newest session's callbacks act.
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                // When the recognizer is ready, voice input becomes active with no final result
                // yet and empty text.
                viewModel?.handleViewAction(TranslationRequest.VoiceInput(true, false, ""))
            }
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onError(error: Int) {
                // Any recognizer error ends voice input as final, carrying whatever is in the
                // field.
                viewModel?.handleViewAction(TranslationRequest.VoiceInput(false, true, inputText()))
            }
            // Final and partial results share one path and differ only in the final flag.
            override fun onResults(results: Bundle?) = onSpeech(results, true)
            override fun onPartialResults(partialResults: Bundle?) = onSpeech(partialResults, false)
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val source = viewModel?.sourceLanguageCode
        recognizer.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            // The language extra is added only for a usable code; null, empty, "-1" or "auto"
            // leave the recognizer on its own default.
            if (!source.isNullOrEmpty() && source != "-1" && source != "auto") putExtra(RecognizerIntent.EXTRA_LANGUAGE, source)
        })
    }

    private fun onSpeech(results: Bundle?, isFinal: Boolean) {
        // Only the top hypothesis is used, and a bundle without results is ignored.
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: return
        // setInputContent bypasses the watcher, so the VoiceInput request below is the only one
        // sent for this text.
        setInputContent(text)
        viewModel?.handleViewAction(TranslationRequest.VoiceInput(true, isFinal, text))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This retries only for its own request code with a grant in the first slot; a denial ends
        // without a message.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startVoiceInput()
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val REQUEST_RECORD_AUDIO = 1001

        /** Submits [text] for translation. */
        @JvmStatic
        fun translateText(fragment: TranslationFragment, text: String) {
            // The text is not checked here, so an empty string is sent as it is.
            fragment.viewModel?.handleViewAction(TranslationRequest.Translate(text))
        }
    }
}

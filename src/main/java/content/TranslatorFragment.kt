/*
 * The page keeps its state in a few fields. recordingLeft marks whose sentence is being recorded
 * and drives both speak labels. currentPlayBean ties the row being read aloud to its list
 * position. The two languages are restored from VoiceTranslatorLanguagePrefs once the view model's
 * language list arrives. A speak click gives the recogniser its language pair and launches
 * recordAudioCheck; final results go to viewModel.addSentence, and the list is rebuilt each time
 * voiceTransResult emits. Playback runs through TtsPlayer, whose callbacks are posted to the main
 * thread before they change row flags, and a long press offers copy or delete.
 */
package content

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.PermissionDecisionDialog
import app.dialog3.TextDialog
import app.language.dialog.LanguagePickerDialog
import app.prefs.TranslatorAudioSettingPrefs
import app.prefs.VoiceTranslatorLanguagePrefs
import app.ui2.PayClickListener
import app.util.AppContextHolder
import app.util.Clicks
import app.util.DimenUtils
import app.util.MainThreadHandler
import app.util.ToastUtils
import app.voice.ClickHandler
import app.voice.LifecycleRepeatJob
import app.voice.VoiceTransViewModel
import app.voice.recordAudioCheck
import chat.adapter.MessageAdapter
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.VoiceTransBean
import com.evtalix.translator.domain.model.Language
import kotlinx.coroutines.launch
import permission.PermissionRequest
import permission.PermissionResultListener
import popup.HistoryPopup
import speech.AsrListener
import speech.AsrRecognizer
import tts.TtsPlayer
import util.LocaleSupport

/**
 * The voice tab's page: voice conversation translation. Two speakers take turns: each one's button
 * records a sentence in their language (left: source, right: target), which the recogniser hears
 * and translates into the other's; it is stored and shown as a left or right bubble.
 */
class TranslatorFragment : Fragment() {
    /**
     * Null until the language list arrives; while either is null, a speak click does nothing.
     */
    var sourceLanguage: Language? = null
    var targetLanguage: Language? = null

    /**
     * Scoped to this fragment by viewModels, so it outlives a recreated view but not the fragment.
     */
    val viewModel by viewModels<VoiceTransViewModel>()

    /** The conversation shown on the page. */
    var adapter: MessageAdapter? = null
    /**
     * Set in onCreateView; the code elsewhere reads it with safe calls.
     */
    var chatHolder: ChatHolder? = null
    /**
     * Starts at pos -1 with no row, which the play callbacks treat as nothing to redraw.
     */
    var currentPlayBean = CurrentPlayBean()
    /**
     * Kept so that the next long press, or onDestroy, can dismiss the open popup.
     */
    var historyPopup: HistoryPopup? = null
    /**
     * Kept so that showPermissionDialog can dismiss the previous dialog before showing a new one.
     */
    var dialog: TextDialog? = null

    /** The speaker whose sentence is being recorded (true: left); null while nobody speaks. */
    var recordingLeft: Boolean? = null

    /** The profile's auto-play switch: each new translation is read aloud. */
    val autoPlayEnabled: Boolean
        get() = TranslatorAudioSettingPrefs.getInstance().getBoolean("key_is_auto_play", false)

    /**
     * Lazy because asrListener is declared below. An eager initializer would run before
     * asrListener is set and pass the recogniser a null listener.
     */
    val asrController: AsrRecognizer by lazy { AsrRecognizer(asrListener) }

    private val asrListener = object : AsrListener {
        override fun onResult(srcText: String, dstText: String, isFinal: Boolean) {
            // A result that arrives after stopRecording has cleared recordingLeft is dropped.
            val isLeft = recordingLeft ?: return
            // codes is the pair set in onSpeakClick: [0] is the speaker's language and [1] is the
            // other side's.
            val codes = asrController.languages ?: return
            // Only final results are stored, with the side that spoke; partial results are
            // ignored.
            if (isFinal) viewModel.addSentence(codes[0], codes[1], srcText, dstText, isLeft)
        }

        // When the recogniser ends by itself, the buttons reset the same way as on a second click.
        override fun onAsrStop() = stopRecording()

        // The page resets before the toast, so the next click starts a new sentence instead of
        // trying to stop one.
        override fun onError(errorCode: String, errorMessage: String) {
            stopRecording()
            ToastUtils.showText(AppContextHolder.getString(R.string.voice_recognition_failed, errorMessage))
        }
    }

    /**
     * Each callback is posted to the main thread because it changes row flags and notifies the
     * adapter.
     */
    val ttsCallback = object : TtsPlayer.Callback {
        override fun onStart() = MainThreadHandler.post {
            currentPlayBean.data?.apply {
                isPlaying = true
                isDowning = false
                isPendPlay = false
            }
            if (currentPlayBean.pos != -1) adapter?.notifyItemChanged(currentPlayBean.pos)
        }

        // Done and error end the same way: the flags are cleared and the row is redrawn.
        override fun onDone() = MainThreadHandler.post { resetPlayState() }

        override fun onError() = MainThreadHandler.post { resetPlayState() }
    }

    /**
     * ChatHolder looks up every view at once, so a layout missing one of its ids throws here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_voice_translator, container, false)
        chatHolder = ChatHolder(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = chatHolder ?: return
        adapter = MessageAdapter(requireContext()).also {
            it.listener = messageListener
            holder.recyclerView.layoutManager = LinearLayoutManager(context)
            holder.recyclerView.adapter = it
        }
        // Each emission replaces the whole list and hides the spinner, even when the list is
        // empty. A non-empty list scrolls to its last entry.
        viewModel.voiceTransResult.observe(viewLifecycleOwner) { list ->
            adapter?.apply {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
            holder.loadingView.visibility = View.GONE
            if (list.isNotEmpty()) holder.recyclerView.scrollToPosition(list.size - 1)
        }
        // Restores the saved pair. A saved code that is not in the list falls back by position:
        // source to the first entry, target to the second. For example, a saved target missing
        // from [zh-CHS, en, ja] gives en, and a list with one entry leaves the target null.
        viewModel.languages.observe(viewLifecycleOwner) { list ->
            val prefs = VoiceTranslatorLanguagePrefs.Accessor.instance
            // zh-CHS and en are used when nothing has been saved yet.
            val source = prefs.getString(KEY_SOURCE, "zh-CHS")
            val target = prefs.getString(KEY_TARGET, "en")
            sourceLanguage = list.firstOrNull { it.language == source } ?: list.getOrNull(0)
            targetLanguage = list.firstOrNull { it.language == target } ?: list.getOrNull(1)
            // These calls also write the resolved codes back to the preferences, so a fallback
            // replaces a saved code that is not in the list.
            updateLanguageLabel(sourceLanguage, true)
            updateLanguageLabel(targetLanguage, false)
        }
        // Runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch { LifecycleRepeatJob(this@TranslatorFragment).run() }
        // Both results reach the page through the observers registered above; the device's
        // language code goes along with the language request.
        viewModel.loadVoiceTrans()
        viewModel.loadLanguages(LocaleSupport.systemLanguageCode())

        holder.swapButton.setOnClickListener(ClickHandler(this, 0))
        holder.clearButton.setOnClickListener(PayClickListener(this, 1))
        Clicks.bind(holder.leftLanguage) { showLanguagePicker(true) }
        Clicks.bind(holder.rightLanguage) { showLanguagePicker(false) }
        // Both speak buttons share onSpeakClick, which both starts and stops a sentence.
        Clicks.bind(holder.leftSpeak) { onSpeakClick(true) }
        Clicks.bind(holder.rightSpeak) { onSpeakClick(false) }
    }

    /** Starts the [isLeft] speaker's sentence, or ends the one being recorded. */
    fun onSpeakClick(isLeft: Boolean) {
        // A click on either side while recording only stops; it never hands the turn straight to
        // the other speaker.
        if (recordingLeft != null) {
            stopRecording()
            return
        }
        // For example, with source zh-CHS and target en, the left button hears zh-CHS and
        // translates to en, and the right button does the reverse.
        val from = (if (isLeft) sourceLanguage else targetLanguage) ?: return
        val to = (if (isLeft) targetLanguage else sourceLanguage) ?: return
        // Set before the microphone check, so the label shows listening at once and later results
        // are tagged with this side.
        recordingLeft = isLeft
        updateSpeakButtons()
        asrController.setLanguages(arrayOf(from.language, to.language))
        lifecycleScope.launch { recordAudioCheck() }
    }

    /** Records with the permissions held (the microphone check is done by the caller). */
    fun startRecording(fragment: Fragment) {
        // Does nothing once the fragment has no activity.
        fragment.activity?.let { asrController.startRecording(it) }
    }

    fun stopRecording() {
        // Stops the recogniser only if it has a recorder; the side and labels are cleared either
        // way.
        if (asrController.recorder != null) asrController.stop()
        recordingLeft = null
        updateSpeakButtons()
    }

    private fun updateSpeakButtons() {
        // Each label says listening only for its own side; null sets both back to speak.
        chatHolder?.leftSpeak?.setText(if (recordingLeft == true) R.string.voice_listening else R.string.voice_speak)
        chatHolder?.rightSpeak?.setText(if (recordingLeft == false) R.string.voice_listening else R.string.voice_speak)
    }

    /** Shows [language] on the source ([isSource]) or target label, and keeps the choice. */
    fun updateLanguageLabel(language: Language?, isSource: Boolean) {
        // The field is set even for null; the label then shows an empty name and nothing is saved.
        if (isSource) sourceLanguage = language else targetLanguage = language
        (if (isSource) chatHolder?.leftLanguage else chatHolder?.rightLanguage)?.text = language?.name.orEmpty()
        language ?: return
        VoiceTranslatorLanguagePrefs.Accessor.instance.putString(if (isSource) KEY_SOURCE else KEY_TARGET, language.language)
    }

    private fun showLanguagePicker(isSource: Boolean) {
        val picker = LanguagePickerDialog()
        picker.callback = object : LanguagePickerDialog.OnLanguageSelectedListener {
            // The picker's isFrom is ignored; the side comes from the label that was tapped.
            override fun onLanguageSelected(language: Language, isFrom: Boolean) = updateLanguageLabel(language, isSource)
        }
        val current = if (isSource) sourceLanguage else targetLanguage
        picker.showLanguages(childFragmentManager, 1901, current?.language ?: "-1", null)
    }

    /** Asks for storage access from [fragment], which recording needs, and records once it is given. */
    fun requestStoragePermission(fragment: Fragment) {
        // Granted, it closes the calling decision dialog and records through this fragment's
        // activity; refused, it shows the explanation.
        PermissionRequest(fragment).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).onResult(object : PermissionResultListener {
            override fun onResult(allGranted: Boolean, data: ArrayList<String>?, failData: ArrayList<String>?) {
                if (allGranted) {
                    if (fragment is PermissionDecisionDialog) fragment.dismiss()
                    startRecording(this@TranslatorFragment)
                } else {
                    showPermissionDialog(fragment, "WRITE_EXTERNAL_STORAGE")
                }
            }
        })
    }

    /** Explains a refused [permission] ("RECORD_AUDIO" or storage); closing it closes [fragment] if it is a dialog. */
    fun showPermissionDialog(fragment: Fragment, permission: String) {
        // The refused sentence is abandoned: the side is cleared and the labels go back before the
        // dialog shows.
        recordingLeft = null
        updateSpeakButtons()
        dialog?.dismiss()
        val context = context ?: return
        dialog = TextDialog(context).apply {
            listener = object : TextDialog.OnActionListener {
                override fun onConfirm() {
                    dismiss()
                    (fragment as? DialogFragment)?.dismiss()
                }

                // Cancel behaves exactly like confirm.
                override fun onCancel() = onConfirm()
            }
            show()
            setTitle(getString(R.string.voice_permission_title))
            // Any value other than "RECORD_AUDIO" selects the storage message, which is how the
            // storage refusal above gets it.
            setMessage(getString(if (permission == "RECORD_AUDIO") R.string.voice_permission_audio else R.string.voice_permission_storage))
        }
    }

    private val messageListener = object : MessageAdapter.MessageActionListener {
        override fun onPlay(position: Int, data: VoiceTransBean) {
            val context = context ?: return
            // Compared by reference. Playing another row first clears the old row's flags and
            // redraws it; replaying the same row keeps its flags.
            if (currentPlayBean.data !== data) resetPlayState()
            // The position is stored so that the TTS callbacks can redraw this row.
            currentPlayBean = CurrentPlayBean(position, data)
            // Reads the translation aloud in its target language code.
            TtsPlayer.play(context, data.dstCode, data.dstContent, ttsCallback)
        }

        override fun onItemLongClick(rootView: LinearLayout, data: VoiceTransBean, position: Int) {
            historyPopup?.dismiss()
            historyPopup = HistoryPopup(rootView.context).apply {
                listener = object : HistoryPopup.Callback {
                    // Copies the translation, not the recognised text.
                    override fun onCopy() = AppContextHolder.copyText(rootView.context, data.dstContent)

                    override fun onDelete() = deleteItem(data)
                }
                val location = IntArray(2)
                // location receives the bubble's x and y on screen, which showAtLocation uses to
                // place the popup.
                rootView.getLocationOnScreen(location)
                showAtLocation(rootView, false, location, 0, DimenUtils.dp(6f), DimenUtils.defaultOffset())
            }
        }
    }

    /** Removes [data]'s row from the store and its bubble from the list. */
    fun deleteItem(data: VoiceTransBean) {
        // Deleted by id, so only the bean's id has to match the stored row.
        AppDatabase.getDatabase(AppContextHolder.getContext()).voiceTransDao().delete(data.id)
        // Deleting the row being read aloud stops playback and resets currentPlayBean, so any
        // later callback finds no row and redraws nothing.
        if (currentPlayBean.data === data) {
            TtsPlayer.stop()
            currentPlayBean = CurrentPlayBean()
        }
        val adapter = adapter ?: return
        // VoiceTransBean does not override equals, so indexOf finds this very object; -1 leaves
        // the list untouched.
        val index = adapter.items.indexOf(data)
        if (index < 0) return
        adapter.items.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    /**
     * Clears the current row's flags but keeps it current, so a later onStart for the same row can
     * set them again.
     */
    private fun resetPlayState() {
        currentPlayBean.data?.apply {
            isPlaying = false
            isDowning = false
            isPendPlay = false
        }
        if (currentPlayBean.pos != -1) adapter?.notifyItemChanged(currentPlayBean.pos)
    }

    override fun onDestroy() {
        historyPopup?.dismiss()
        dialog?.dismiss()
        // Playback is stopped only if this page started it; the recogniser is released in every
        // case.
        if (currentPlayBean.data != null) TtsPlayer.stop()
        asrController.onDestroy()
        super.onDestroy()
    }

    /** The page's views. */
    class ChatHolder(view: View) {
        val leftLanguage: TextView = view.requireViewById<TextView>(R.id.voice_left_language)
        val rightLanguage: TextView = view.requireViewById<TextView>(R.id.voice_right_language)
        val swapButton: View = view.requireViewById<View>(R.id.voice_swap_language)
        val clearButton: View = view.requireViewById<View>(R.id.voice_clear)
        val recyclerView: RecyclerView = view.requireViewById<RecyclerView>(R.id.voice_recycler_view)
        val loadingView: ProgressBar = view.requireViewById<ProgressBar>(R.id.voice_loading_view)
        val leftSpeak: TextView = view.requireViewById<TextView>(R.id.voice_left_speak)
        val rightSpeak: TextView = view.requireViewById<TextView>(R.id.voice_right_speak)
    }

    companion object {
        const val ZERO_VALUE = 0
        /**
         * Preference keys for the two saved language codes, written by updateLanguageLabel and
         * read when the language list arrives.
         */
        const val KEY_SOURCE = "key_voice_source_language"
        const val KEY_TARGET = "key_voice_target_language"
    }
}

/*
 * Runs a live speech translation screen: a recognizer streams source text and its translation into
 * a live area, and finished sentences are appended to a scrolling list. The integer mode drives
 * the screen: 1 is idle, 2 is actively recognizing, and 3 shows a selection icon on each row. Code
 * that changes mode calls updateUiForMode afterwards, so the views are set and every row is
 * rebound. Source and target languages are read from preferences in onViewCreated, matched against
 * LanguageRegistry, and written back on each change. Two MainThreadHandler tokens time a single
 * task, and the recognizer is initialised only once the storage permission is held.
 */
package app.weldemex

import analytics.Analytics
import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.InsetsAndStorageCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WeldeMexBinding
import app.dialog3.PermissionDecisionDialog
import app.dialog3.TextDialog
import app.language.dialog.SimLangChoiceDialog
import app.prefs.VoiceTranslatorLanguagePrefs
import app.ui2.ProductClickListener
import app.ui2.PayClickListener
import app.util.AppContextHolder
import app.util.Clicks
import app.util.CoroutineConfig
import app.util.CoroutineLauncher
import app.util.JsonUtils
import app.util.LocaleHelper
import app.util.MainThreadHandler
import app.voice.ClearClickListener
import app.voice.DeleteSelectedClickListener
import app.voice.SelectionDoneClickListener
import app.voice.StartClickListener
import app.voice.WaveClickListener
import com.evtalix.translator.domain.model.Language
import data.AppSettings
import data.DebugLog
import data.LanguageStore
import login3.DbUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.PermissionRequest
import speech.AsrController
import speech.AsrListener
import speech.AsrRecognizer
import translator.language.CallbackWrapper
import translator.language.DialogDismissCallback
import translator.language.LambdaObserver
import translator.language.LambdaObserverAdapter
import translator.language.LanguagePickCallback
import translator.language.LanguageRegistry
import translator.language.LongClickStartListener
import translator.language.SelectToggleClickListener
import translator.language.SimulStartClick
import translator.language.SourceLanguageSelected
import translator.language.TargetLanguageClick
import translator.language.TargetLanguageSelected
import translator.language.SourceLanguageClick
import translator.language.VoiceTranslationViewModel
import ui.BaseBindingFragment
import java.util.Locale
import kotlin.random.Random

class WeldeMexFragment : BaseBindingFragment<WeldeMexBinding>() {

    override fun getLayoutId(): Int = 2131493113

    /**
     * Screen state: 1 idle, 2 recognizing, 3 selection. onBindViewHolder and updateUiForMode both
     * branch on it, and any other value matches none of their special cases.
     */
    var mode = 1
    /**
     * Set by onPause when recognition was running, so that onResume can restart it once.
     */
    var resumeRecognition = false
    /**
     * Holds at most one permission dialog; showPermissionDialog dismisses the old one before
     * replacing it.
     */
    var dialog: TextDialog? = null

    val viewModel: VoiceTranslationViewModel by viewModels()
    /**
     * Stays null until a value is set from outside the code shown here; while null, onError skips
     * its analytics event.
     */
    var sourceLanguage: Language? = null
    var targetLanguage: Language = Language("en", AppContextHolder.getString(2131821012))
    val logTag = "L"

    val asrListener = object : AsrListener {
        // The same timeoutTask is posted right away, so a recognizer error goes down the same path
        // as a timeout.
        override fun onError(errorCode: String, errorMessage: String) {
            sourceLanguage?.let { source ->
                val sourceName = source.name
                val targetName = targetLanguage.name
                val message = "$errorCode:$errorMessage"
                val params = Bundle().apply {
                    putString("source_language", sourceName)
                    putString("target_language", targetName)
                    putString("message", message)
                }
                Analytics.logEvent("simultaneous_translation_failure", params)
            }

            MainThreadHandler.removeCallbacks("token_asr_stop")
            MainThreadHandler.post(timeoutTask)
        }

        var lastFinal = false
        // A sentence is committed one result late. Example: partial "Hi", then final "Hi there"
        // sets lastFinal; the next result "How" sees hasFinal, appends "Hi there" to the list,
        // then overwrites the live area with "How". Outside mode 2 the text is dropped, but the
        // silence timer is still re-armed.
        override fun onResult(srcText: String, dstText: String, isFinal: Boolean) {
            // Random volume in 60..90 inclusive animates the wave while speech arrives; onIdle
            // uses the lower 30..40 band.
            binding?.waveView?.setVolume((60..90).random(Random))

            val hasFinal = lastFinal

            if (mode == 2) {
                currentEntity.let {
                    if (hasFinal) {
                        addEntity(it.srcContent, it.dstContent)
                        // The quota check runs only without an unlock, and only after a sentence
                        // was committed. With no quota left, translation stops, the mode 1 UI is
                        // restored and this result is dropped.
                        if (!AppSettings.isUnlocked()) {
                            if (!LanguageStore.instance.hasQuota()) {
                                stopTranslation()
                                updateUiForMode()
                                MainThreadHandler.removeCallbacks("token_six_second_stop")
                                MainThreadHandler.removeCallbacks("token_asr_stop")
                                return
                            }
                        }
                    }
                    // currentEntity is reused and changed in place; addEntity copies its strings
                    // into a new entity, so these writes never alter rows already in the list.
                    it.srcContent = srcText
                    it.dstContent = dstText
                    binding?.statusText?.text = ""
                    binding?.srcTextView?.text = it.srcContent
                    binding?.dstTextView?.text = it.dstContent
                }
            }

            // Update the last final state to the current one for the next iteration.
            lastFinal = isFinal

            // Re-arming on every result means timeoutTask fires only after six seconds with no
            // result at all.
            MainThreadHandler.removeCallbacks("token_six_second_stop")
            MainThreadHandler.postDelayedWithToken("token_six_second_stop", 6000L, timeoutTask)
        }

        override fun onIdle() {
            binding?.waveView?.setVolume((30..40).random(Random))
        }

        // On start two timers are armed: a sixty-second one for the whole session, and the
        // six-second silence timer that each result pushes back.
        override fun onAsrStart() {
            MainThreadHandler.removeCallbacks("token_asr_stop")
            MainThreadHandler.postDelayedWithToken("token_asr_stop", 60000L, timeoutTask)

            MainThreadHandler.removeCallbacks("token_six_second_stop")
            MainThreadHandler.postDelayedWithToken("token_six_second_stop", 6000L, timeoutTask)
        }

        // Only the session timer is cancelled here; the silence timer remains pending.
        override fun onAsrStop() {
            MainThreadHandler.removeCallbacks("token_asr_stop")
        }
    }

    /**
     * The in-progress sentence shown in the live text views; updateUiForMode resets it to empty
     * strings in mode 1.
     */
    val currentEntity = WeldeMexEntity("", "")

    val timeoutTask: Runnable = androidx.core.widget.MainThreadFollowUp(this, 1)

    /**
     * Created on first use, with asrListener receiving all recognizer callbacks.
     */
    val asrController: AsrController by lazy { AsrRecognizer(asrListener) }

    val adapter: SentenceAdapter by lazy { SentenceAdapter() }

    /**
     * Read by getSelectedText; the rows shown on screen live in adapter.items.
     */
    val entities = ArrayList<WeldeMexEntity>()

    /**
     * Each selected entity adds its source line and then its translation line, each ending in
     * "\n"; with nothing selected the result is an empty string.
     */
    fun getSelectedText(): String {
        val sb = StringBuffer()
        for (entity in entities) {
            if (entity.isSelect) {
                sb.append(entity.srcContent)
                sb.append("\n")
                sb.append(entity.dstContent)
                sb.append("\n")
            }
        }
        return sb.toString()
    }

    /**
     * A null or blank source is ignored, while a null translation is stored as it is. Example:
     * with 3 rows, one item is inserted at index 3 and the list scrolls to index 3, the new last
     * row.
     */
    fun addEntity(srcContent: String?, dstContent: String?) {
        if (srcContent != null) {
            if (srcContent.trim().isEmpty()) {
                return
            }

            DebugLog.d(logTag, "insert:" + srcContent)

            val adapter = adapter
            val lastIndex = adapter.items.size
            adapter.items.add(WeldeMexEntity(srcContent, dstContent, false))
            adapter.notifyItemRangeInserted(lastIndex, adapter.items.size - lastIndex)

            val newSize = this.adapter.items.size
            val binding = binding
            if (binding != null) {
                binding.recyclerView?.scrollToPosition(newSize - 1)
            }
        }
    }

    /**
     * Every branch ends with notifyDataSetChanged because row colours and the selection icon in
     * onBindViewHolder depend on mode.
     */
    fun updateUiForMode() {
        when (mode) {
            1 -> {
				binding?.modeOneGroup?.visibility = View.VISIBLE
				binding?.modeTwoGroup?.visibility = View.INVISIBLE

				binding?.waveView?.stopAnimation()

				binding?.startView?.visibility = View.INVISIBLE

				binding?.hintView?.visibility = View.VISIBLE
				binding?.modeThreeView?.visibility = View.GONE
				binding?.recordingStatusView?.visibility = View.GONE

				// The empty placeholder shows only when no sentence has been committed yet.
				val isEmpty = adapter.items.size == 0
				binding?.emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
				binding?.statusText?.setText(2131820951)

				// Leaving for mode 1 clears the live area and currentEntity, so an uncommitted
				// partial sentence is discarded.
				binding?.srcTextView?.text = ""
				binding?.dstTextView?.text = ""
				currentEntity.srcContent = ""
				currentEntity.dstContent = ""

				adapter.notifyDataSetChanged()
			}
            2 -> {
				binding?.modeOneGroup?.visibility = View.GONE
				binding?.modeTwoGroup?.visibility = View.VISIBLE

				binding?.hintView?.visibility = View.INVISIBLE
				binding?.waveView?.startAnimation()

				binding?.startView?.visibility = View.INVISIBLE

				binding?.emptyView?.visibility = View.GONE
				adapter.notifyDataSetChanged()
			}
            3 -> {
				binding?.modeThreeView?.visibility = View.VISIBLE

				binding?.startView?.visibility = View.INVISIBLE

				binding?.recordingStatusView?.visibility = View.VISIBLE
				binding?.hintView?.visibility = View.GONE
				adapter.notifyDataSetChanged()
			}
        }
    }

    /**
     * With no attached context nothing is shown, but a dialog that was already showing is still
     * dismissed.
     */
    fun showPermissionDialog(fragment: Fragment, msg: String) {
        val dlg = dialog
        if (dlg != null && dlg.isShowing) {
            dlg.dismiss()
        }

        val context = context
        if (context != null) {
            val newDialog = TextDialog(context)
            dialog = newDialog
            newDialog.listener = DialogDismissCallback(fragment, this)
            newDialog.show()

            // Only the exact string "RECORD_AUDIO" chooses the first message and title pair; any
            // other value gets the second pair. Both are set after show().
            val messageRes = if (msg == "RECORD_AUDIO") 2131820923 else 2131821503
            newDialog.setMessage(getString(messageRes))

            val titleRes = if (msg == "RECORD_AUDIO") 2131820793 else 2131821014
            newDialog.setTitle(getString(titleRes))
        }
    }

    /**
     * A no-op outside mode 2, so mode 3 and mode 1 are left as they are; callers refresh the UI
     * themselves.
     */
    fun stopTranslation() {
		if (mode == 2) {
			asrController.stop()
			mode = 1
		}
	}

    override fun onViewCreated(view: View) {
        viewModel.sourceLanguage.observe(viewLifecycleOwner, LambdaObserver(SourceLanguageSelected(this)))
        viewModel.targetLanguage.observe(viewLifecycleOwner, LambdaObserverAdapter(TargetLanguageSelected(this)))

        // The code is lowercased here, so the comparisons below with "zh-twn" always see lowercase
        // input.
        val systemLanguage = LocaleHelper.systemLanguageCode().lowercase(Locale.ROOT)
        val savedJson = VoiceTranslatorLanguagePrefs.Accessor.instance.getString("sim_source_language", "")

        val sourceLiveData = viewModel.sourceLanguage
        // With nothing saved, the source follows the system language. Example: "zh-cn" starts with
        // "zh" and is not "zh-twn", so it maps to "zh-CHS"; "zh-twn" maps to "zh-TWN"; "fr" is
        // looked up as is.
        val initialSource = if (savedJson.isEmpty()) {
            var languageCode = systemLanguage
            var defaultName = AppContextHolder.getString(2131821263)
            if (systemLanguage.startsWith("zh") && systemLanguage.lowercase(Locale.ROOT) != "zh-twn") {
                defaultName = AppContextHolder.getString(2131820921)
                languageCode = "zh-CHS"
            } else if (systemLanguage.lowercase(Locale.ROOT) == "zh-twn") {
                defaultName = AppContextHolder.getString(2131821494)
                languageCode = "zh-TWN"
            }
            LanguageRegistry.lookupLanguage(languageCode, defaultName)
        } else {
            JsonUtils.fromJson(savedJson, Language::class.java) as Language
        }
        sourceLiveData.value = initialSource

        // When no target is saved, English is serialised as the default, so the same fromJson path
        // handles both cases.
        val targetJson = VoiceTranslatorLanguagePrefs.Accessor.instance
            .getString("sim_target_language", JsonUtils.toJson(LanguageRegistry.lookupLanguage("en", AppContextHolder.getString(2131821012))))
        val initialTarget = JsonUtils.fromJson(targetJson, Language::class.java) as Language
        val targetLiveData = viewModel.targetLanguage
        targetLiveData.value = initialTarget

        // indexOf relies on Language.equals. A match swaps in the registry's own instance; a miss
        // falls back to the registry's English entry; and if English is missing too, the loaded
        // value is kept.
        val languages = LanguageRegistry.allLanguages
        val currentSource = sourceLiveData.value

        val currentTarget = targetLiveData.value
        val englishIndex = languages.indexOf(Language("en", ""))
        val sourceIndex = languages.indexOf(currentSource)
        if (sourceIndex != -1) {
            sourceLiveData.value = languages[sourceIndex]
        } else if (englishIndex != -1) {
            sourceLiveData.value = languages[englishIndex]
        }
        val targetIndex = languages.indexOf(currentTarget)
        if (targetIndex != -1) {
            targetLiveData.value = languages[targetIndex]
        } else if (englishIndex != -1) {
            targetLiveData.value = languages[englishIndex]
        }

        // The normalised pair is saved straight away, so the next launch reads registry values.
        VoiceTranslatorLanguagePrefs.Accessor.instance.putString("sim_source_language", JsonUtils.toJson(sourceLiveData.value))
        VoiceTranslatorLanguagePrefs.Accessor.instance.putString("sim_target_language", JsonUtils.toJson(targetLiveData.value))

        binding?.rootView?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, CallbackWrapper(root, this, ZERO_VALUE))
        }

        // A freshly created view always starts idle, even if the fragment was recognizing before
        // its view was destroyed.
        mode = 1
        resumeRecognition = false
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        binding?.startClickView?.setOnClickListener(StartClickListener(this, 1))

        binding?.waveView?.setOnClickListener(WaveClickListener(this, 2))

        binding?.clearButton?.setOnClickListener(ClearClickListener(this, 1))

        binding?.recordingStatusView?.setOnClickListener(SelectionDoneClickListener(this, 3))

        binding?.bottomBar?.firstButton?.setOnClickListener(DeleteSelectedClickListener(this, 3))

        binding?.bottomBar?.secondButton?.setOnClickListener(PayClickListener(this, 3))

        binding?.bottomBar?.thirdButton?.setOnClickListener(ProductClickListener(this, 3))

        binding?.sourceLanguageButton?.let { Clicks.setOnClick(it, SourceLanguageClick(this)) }

        binding?.targetLanguageText?.let { Clicks.setOnClick(it, TargetLanguageClick(this)) }

        binding?.hintView?.let { Clicks.setOnClick(it, SimulStartClick(this)) }
    }

    /**
     * A source choice updates both the button and the sub-label; in either case the choice is
     * saved as JSON under the same key that onViewCreated reads.
     */
    fun updateLanguageLabel(language: Language, isSource: Boolean) {
        if (isSource) {
            binding?.sourceLanguageButton?.setText(language.name)
            binding?.sourceSubLabel?.text = language.name

            val json = JsonUtils.toJson(language)
            VoiceTranslatorLanguagePrefs.Accessor.instance.putString("sim_source_language", json)
        } else {
            binding?.targetLanguageText?.text = language.name
            val json = JsonUtils.toJson(language)
            VoiceTranslatorLanguagePrefs.Accessor.instance.putString("sim_target_language", json)
        }
    }

    /**
     * Takes one of three paths. A PermissionDecisionDialog gets its texts filled in and then
     * requests the permission. A fragment whose context already holds the storage permission
     * initialises the recognizer with the host activity, and does nothing if the fragment is
     * detached. Otherwise a new decision dialog is shown, and the request runs only after the user
     * decides. Any failure inside the block is reported via JsonUtils.showLongRes.
     */
    fun launchPermissionFlow(fragment: Fragment) {
        CoroutineLauncher<Any?>().apply {
            onError = { JsonUtils.showLongRes(2131820739) }
        }.launchSafely(lifecycleScope) {
            if (fragment is PermissionDecisionDialog) {
                fragment.nameView?.text = fragment.getText(2131821575)
                fragment.descriptionView?.text = fragment.getText(2131820837)

                CoroutineConfig.scope.launch(CoroutineConfig.exceptionHandler.plus(Dispatchers.Main)) {
                    requestStoragePermission(fragment, this@WeldeMexFragment)
                }
            } else if (DbUtils.hasPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                val localActivity: FragmentActivity? = activity
                if (localActivity != null) {
                    asrController.init(localActivity)
                    Unit
                } else {
                    null
                }
            } else {
                val nameRes = 2131821575
                val descRes = 2131820837
                val dlg = PermissionDecisionDialog.Factory.newInstance(nameRes, descRes)
                dlg.showDialog(childFragmentManager, object : PermissionDecisionDialog.OnDecisionListener {
                    override fun onDecided(dialog: PermissionDecisionDialog) {
                        CoroutineConfig.scope.launch(CoroutineConfig.exceptionHandler.plus(Dispatchers.Main)) {
                            requestStoragePermission(dialog, this@WeldeMexFragment)
                        }
                    }
                })
                Unit
            }
        }
    }

    /**
     * The recognizer is released before the view goes away, and both timer tokens are cleared so
     * timeoutTask cannot run against a destroyed view.
     */
    override fun onDestroyView() {
        asrController.onDestroy()
        super.onDestroyView()
        MainThreadHandler.removeCallbacks("token_six_second_stop")
        MainThreadHandler.removeCallbacks("token_asr_stop")
    }

    /**
     * Owns the list of committed sentences that addEntity appends to; binding reads the fragment's
     * current mode for each row.
     */
    inner class SentenceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: ArrayList<WeldeMexEntity> = ArrayList()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as SentenceViewHolder
            val item = items[position]

            // The icon is reset outside mode 3 because holders are recycled and may still carry a
            // selected state from a selection pass.
            if (mode != 3) {
                val stateIcon = holder.stateIcon
                stateIcon.visibility = View.GONE
                stateIcon.isSelected = false
            } else {
				holder.stateIcon.apply {
					visibility = View.VISIBLE
					isSelected = item.isSelect
				}
			}

            val dstText = holder.dstText
            val srcText = holder.srcText

            // While recognizing, both lines are greyed so that the live area stands out; otherwise
            // the translation is black under a grey source.
            if (mode == 2) {
                val color = Color.parseColor("#b3b3b3")
                srcText.setTextColor(color)
                dstText.setTextColor(color)

            } else {
                srcText.setTextColor(Color.parseColor("#808080"))
                dstText.setTextColor(Color.BLACK)
            }

            srcText.text = item.srcContent
            dstText.text = item.dstContent

            // Listeners are set again on each bind because a recycled holder now shows a different
            // item.
            holder.itemView.setOnClickListener(
                SelectToggleClickListener(this@WeldeMexFragment, holder, item)
            )

            holder.itemView.setOnLongClickListener(LongClickStartListener(this@WeldeMexFragment))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SentenceViewHolder(layoutInflater.inflate(2131493180, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class SentenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val srcText: androidx.appcompat.widget.AppCompatTextView
        val dstText: androidx.appcompat.widget.AppCompatTextView
        val stateIcon: androidx.appcompat.widget.AppCompatImageView

        init {
            // The !! turns a row layout that lacks any of these ids into an immediate exception
            // when the holder is created.
            srcText = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(2131297670)!!
            dstText = itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(2131297668)!!
            stateIcon = itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(2131297780)!!
        }
    }


    /**
     * Example: in mode 2, pausing stops recognition, sets mode to 1 and raises the flag; onResume
     * then restarts it and sets mode back to 2. From any other mode the flag is cleared.
     */
    override fun onPause() {
        super.onPause()

        if (mode == 2) {
            stopTranslation()
            resumeRecognition = true
        } else {
            resumeRecognition = false
        }
    }

    /**
     * Restarts only when the screen is still idle; the flag is cleared either way, so each pause
     * triggers at most one resume.
     */
    override fun onResume() {
        super.onResume()
        if (resumeRecognition) {
            if (mode == 1) {
                asrController.start()
                mode = 2
            }
            resumeRecognition = false
        }
    }

    companion object {
        /**
         * Passed to CallbackWrapper when the insets listener is set up on the root view.
         */
        const val ZERO_VALUE = 0

        @JvmStatic
        fun requestStoragePermission(fragment: Fragment, host: WeldeMexFragment) {
            PermissionRequest(fragment)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onResult(InsetsAndStorageCallback(host, fragment))
        }

        @JvmStatic
        fun showLanguagePicker(host: WeldeMexFragment, isSource: Boolean, selectedLanguageCode: String?) {
            val dialog = SimLangChoiceDialog.Factory.newInstance("from_page_sim_voice", isSource)

            dialog.languageSelectListener = LanguagePickCallback(isSource, host)

            dialog.showWithLanguages(host.childFragmentManager, selectedLanguageCode.orEmpty(), null)
        }
    }
}

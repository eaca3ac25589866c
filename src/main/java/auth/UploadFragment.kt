/*
 * Uses the five STATE_ values in the companion: updateState stores the state and shows or hides
 * views to match, and onViewCreated applies it again so a recreated view matches. A picked
 * document goes through describe() into FileState and is then handed to UploadClickHandler.
 * Translation runs DocTranslateAction in the view's lifecycle scope. binding is null between
 * onDestroyView and the next onViewCreated, so every view access checks it. Each pick or swap of a
 * language is saved through DocUploadLanguages.
 */
package auth

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.document.ui.DocTranslateAction
import app.document.ui.DocUploadAction
import app.document.ui.DocUploadLanguages
import app.document.ui.UploadClickHandler
import app.language.dialog.LanguagePickerDialog
import com.evtalix.translator.R
import com.evtalix.translator.domain.model.DocUploadFileInfo
import com.evtalix.translator.domain.model.Language
import document.DocumentHistoryFragment
import kotlinx.coroutines.launch

/**
 * The document tab's page: the user picks a PDF or Word document, it is uploaded with the page's
 * languages, then translated on request while its progress is followed; the result can be opened
 * or shared. The languages are kept in doc_trans_lang_sp.
 */
class UploadFragment : Fragment() {

    /** The document picked last: its display name, its size in bytes (blank when unknown) and uri. */
    class DocFile(val name: String, val size: String, val fileUri: Uri?)

    /**
     * Lives outside the binding, so the picked document survives view recreation for as long as
     * the fragment instance does.
     */
    class FileState {
        var file: DocFile? = null

        fun currentFile(): DocFile? = file
    }

    class UploadBinding(val root: View) {
        /**
         * The !! makes a layout without one of these ids fail at once, when the binding is
         * created.
         */
        val sourceLanguage: TextView = root.findViewById<TextView>(R.id.source_language)!!
        val targetLanguage: TextView = root.findViewById<TextView>(R.id.target_language)!!
        val swapLanguage: View = root.findViewById<View>(R.id.swap_language)!!
        val historyButton: View = root.findViewById<View>(R.id.history_button)!!
        val pickButton: View = root.findViewById<View>(R.id.pick_button)!!
        val fileLayout: View = root.findViewById<View>(R.id.file_layout)!!
        val nameView: TextView = root.findViewById<TextView>(R.id.name_view)!!
        /** The document's type icon (Word or PDF). */
        val typeIcon: ImageView = root.findViewById<ImageView>(R.id.share_button)!!
        val progressView: TextView = root.findViewById<TextView>(R.id.progress_view)!!
        val translateButton: View = root.findViewById<View>(R.id.translate_button)!!
        val resultLayout: View = root.findViewById<View>(R.id.result_layout)!!
        val openButton: View = root.findViewById<View>(R.id.open_button)!!
        val resultShareButton: View = root.findViewById<View>(R.id.result_share_button)!!
    }

    /**
     * Null outside the view's lifetime; callbacks read it with ?. so they skip work once the view
     * is gone.
     */
    var binding: UploadBinding? = null
    private val fileState = FileState()
    var sourceLang: Language = DocUploadLanguages.source()
    var targetLang: Language = DocUploadLanguages.target()
    var uploadInfo: DocUploadFileInfo? = null
    /** The translated document's address, once the translation is done. */
    var resultUrl: String? = null
    /**
     * Only updateState() changes it.
     */
    var state = STATE_IDLE
        private set

    /**
     * Built on first use. If the fragment has no context then, lazy caches the null and later uses
     * also get null.
     */
    val loadingDialog: Lazy<Dialog?> = lazy {
        context?.let { Dialog(it).apply { setContentView(ProgressBar(it)); setCancelable(false) } }
    }

    /** The system document picker; the picked document is uploaded at once. */
    private val picker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) return@registerForActivityResult
        // describe() runs before the hand-off, so FileState already holds the name and size.
        fileState.file = describe(uri)
        // Passes the pick button as the clicked view; when the view is gone this is skipped, but
        // the file stays in FileState.
        binding?.let { UploadClickHandler(this).invoke(it.pickButton) }
    }

    fun fileState(): FileState = fileState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_upload, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = UploadBinding(view)
        binding = b
        // The picker offers only the PDF and Word types in MIME_TYPES.
        b.pickButton.setOnClickListener { picker.launch(MIME_TYPES) }
        // The view's lifecycle scope cancels the translation action when the view is destroyed.
        b.translateButton.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { DocTranslateAction(this@UploadFragment).run() } }
        b.swapLanguage.setOnClickListener { swapLanguages() }
        b.sourceLanguage.setOnClickListener { pickLanguage(true) }
        b.targetLanguage.setOnClickListener { pickLanguage(false) }
        b.historyButton.setOnClickListener { startActivity(Intent(requireContext(), DocumentHistoryFragment::class.java)) }
        // Does nothing until resultUrl is set.
        b.openButton.setOnClickListener { resultUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
        b.resultShareButton.setOnClickListener {
            // Shares the translated document's address as plain text, not the file itself.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, resultUrl)
            startActivity(Intent.createChooser(send, null))
        }
        showLanguages()
        // Applies the stored state to the freshly inflated views.
        updateState(state)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Uploads the picked document, behind the loading dialog. */
    suspend fun startUpload() {
        // The dialog is shown here but not dismissed in this method.
        loadingDialog.value?.show()
        DocUploadAction(this).run()
    }

    /** A picked language becomes the page's source ([isSource]) or target, and is kept. */
    fun onLanguageSelected(language: Language, isSource: Boolean) {
        if (isSource) sourceLang = language else targetLang = language
        // Both languages are saved on every change, not just the one picked.
        DocUploadLanguages.save(sourceLang, targetLang)
        showLanguages()
    }

    /** Opens the language picker for the source ([isSource]) or the target. */
    private fun pickLanguage(isSource: Boolean) {
        val picker = LanguagePickerDialog()
        picker.callback = object : LanguagePickerDialog.OnLanguageSelectedListener {
            override fun onLanguageSelected(language: Language, isFrom: Boolean) {
                this@UploadFragment.onLanguageSelected(language, isSource)
            }
        }
        // Request codes 1900 and 1901 tell the two pickers apart. The captured isSource decides
        // the side, and the listener's isFrom is ignored.
        picker.showLanguages(childFragmentManager, if (isSource) 1900 else 1901, (if (isSource) sourceLang else targetLang).language, null)
    }

    fun swapLanguages() {
        val source = sourceLang
        sourceLang = targetLang
        targetLang = source
        DocUploadLanguages.save(sourceLang, targetLang)
        showLanguages()
    }

    /** Shows the page for [newState]: idle, uploaded, translating, done or failed. */
    fun updateState(newState: Int) {
        // The state is stored before the binding check, so a change made without a view is shown
        // by the next onViewCreated.
        state = newState
        val b = binding ?: return
        b.fileLayout.visibility = if (newState == STATE_IDLE) View.GONE else View.VISIBLE
        // The button shows for both uploaded and failed, so a failed translation can be started
        // again.
        b.translateButton.visibility = if (newState == STATE_UPLOADED || newState == STATE_FAILED) View.VISIBLE else View.GONE
        b.resultLayout.visibility = if (newState == STATE_DONE) View.VISIBLE else View.GONE
        // Relies on the constants' order: translating, done and failed (2 to 4) show the progress
        // text.
        b.progressView.visibility = if (newState >= STATE_TRANSLATING) View.VISIBLE else View.GONE
        when (newState) {
            STATE_TRANSLATING -> b.progressView.setText(R.string.doc_trans_translating)
            STATE_DONE -> b.progressView.setText(R.string.doc_trans_done)
            STATE_FAILED -> b.progressView.setText(R.string.doc_trans_failed)
        }
    }

    private fun showLanguages() {
        binding?.sourceLanguage?.text = sourceLang.name
        binding?.targetLanguage?.text = targetLang.name
    }

    /** The picked document's name and size as the system tells them, else the uri's last segment. */
    private fun describe(uri: Uri): DocFile {
        // The fallback name is the text after the last slash of the uri's last path segment, kept
        // when the query gives no name.
        var name = uri.lastPathSegment.orEmpty().substringAfterLast('/')
        var size = ""
        requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A missing column (index -1) or a null value keeps the fallback; name and size
                // fall back separately.
                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) ?: name }
                // The size stays blank when the provider lacks the column or reports a null size.
                cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !cursor.isNull(it) }?.let { size = cursor.getLong(it).toString() }
            }
        }
        return DocFile(name, size, uri)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_UPLOADED = 1
        const val STATE_TRANSLATING = 2
        const val STATE_DONE = 3
        const val STATE_FAILED = 4

        /**
         * PDF, legacy Word (.doc) and Word (.docx).
         */
        val MIME_TYPES = arrayOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    }
}

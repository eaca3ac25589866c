/*
 * Uploads the file currently chosen in an UploadFragment for document translation and reports the
 * outcome. The file is opened through the fragment's content resolver and sent as a multipart part
 * on the IO dispatcher. Any early exit or exception there yields null. Back on the caller's
 * context, the loading dialog is closed. A null result then shows a network error, and a failed
 * response is logged with its ret code. A successful one of at most 30 pages is stored on the
 * fragment and moves it to the uploaded state.
 */
package app.document.ui

import analytics.Analytics
import android.os.Bundle
import app.util.JsonUtils
import auth.UploadFragment
import com.evtalix.translator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.InputStreamRequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import translator.DocTransApiHolder
import java.util.Locale

class DocUploadAction(private val fragment: UploadFragment) {

    /**
     * Must run where UI work is allowed, because after the IO block it touches the dialog, views
     * and toasts on the calling context.
     */
    suspend fun run() {
        val wrapper = withContext(Dispatchers.IO) {
            try {
                val file = fragment.fileState().currentFile() ?: return@withContext null
                val ext = file.name.substringAfterLast('.', "").uppercase(Locale.ROOT)
                // The size string is read as bytes and rounded up to whole megabytes: 1,500,000
                // bytes is 1.43 MB and is logged as 2, while a blank size logs 0.
                val mb = if (file.size.isBlank()) 0L else Math.ceil(file.size.toLong() / 1024.0 / 1024).toLong()
                Analytics.logStart(ext, fragment.sourceLang.name, fragment.targetLang.name, mb)
                val context = fragment.context ?: return@withContext null
                val resolver = context.contentResolver ?: return@withContext null
                val input = resolver.openInputStream(file.fileUri!!) ?: return@withContext null
                val body = InputStreamRequestBody(input, MediaType.get("multipart/form-data"))
                val part = MultipartBody.Part.createFormData("file", file.name, body)
                DocTransApiHolder.docTransApi.uploadDocument(part)
            } catch (ex: Exception) {
                // The file is fetched again because the one from the try block is out of scope
                // here; this failure is tagged net-err.
                val f = fragment.fileState().currentFile()
                if (f != null) {
                    Analytics.logFailure(
                        f.name.substringAfterLast('.', "").uppercase(Locale.ROOT),
                        if (f.size.isBlank()) 0 else Math.ceil(f.size.toLong() / 1024.0 / 1024).toLong(),
                        fragment.sourceLang.name,
                        fragment.targetLang.name,
                        "net-err"
                    )
                }
                null
            }
        }

        // The dialog is closed whatever the outcome, before any message is shown.
        fragment.loadingDialog.value?.let { if (it.isShowing) it.dismiss() }
        if (wrapper == null) {
            JsonUtils.showLongRes(R.string.network_error)
            return
        }
        if (wrapper.isSuccessful) {
            val info = wrapper.result
            // Over 30 pages returns before uploadInfo is stored or the state changes, so 31 pages
            // is rejected and 30 is accepted.
            if (info.pageCount > 30) {
                JsonUtils.showLongRes(R.string.doc_trans_page_limit)
                return
            }
            fragment.fileState().currentFile()?.let { f ->
                val ext = f.name.substringAfterLast('.', "").uppercase(Locale.ROOT)
                val mb = if (f.size.isBlank()) 0 else Math.ceil(f.size.toLong() / 1024.0 / 1024).toLong()
                Analytics.logEvent(
                    "document_translation_upload_success",
                    Bundle().apply {
                        putString("source_language", fragment.sourceLang.name)
                        putString("target_language", fragment.targetLang.name)
                        putString("document_type", ext)
                        putString("document_size", mb.toString())
                    }
                )
            }
            fragment.uploadInfo = info
            val suffix = info.filename?.substringAfterLast('.', "")
            fragment.updateState(UploadFragment.STATE_UPLOADED)
            fragment.binding?.let { b ->
                b.nameView.text = fragment.fileState().currentFile()?.name ?: fragment.uploadInfo?.filename
                // The server filename's suffix picks the icon: doc or docx in any letter case gets
                // the Word icon, and anything else, including a null suffix, gets the PDF icon.
                b.typeIcon.setImageResource(if ((suffix?.lowercase(Locale.ROOT) ?: "") == "doc" || (suffix?.lowercase(Locale.ROOT) ?: "") == "docx") R.drawable.btn_doc_scan_word else R.drawable.btn_scan_result_pdf)
            }
            JsonUtils.showLongRes(R.string.doc_trans_upload_success)
        } else {
            // A response that arrives but is unsuccessful logs its ret code as the failure reason
            // in place of net-err.
            fragment.fileState().currentFile()?.let { f ->
                Analytics.logFailure(
                    f.name.substringAfterLast('.', "").uppercase(Locale.ROOT),
                    if (f.size.isBlank()) 0 else Math.ceil(f.size.toLong() / 1024.0 / 1024).toLong(),
                    fragment.sourceLang.name,
                    fragment.targetLang.name,
                    wrapper.ret.toString()
                )
            }
            JsonUtils.showLongRes(R.string.network_error)
        }
    }
}

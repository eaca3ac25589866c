/*
 * Runs one document translation for the upload page. It reads the upload info and both languages
 * from the fragment, starts the job, then polls by flow number on the caller's coroutine until a
 * final status arrives. The page state moves to translating first. It goes back to uploaded if the
 * start call fails, and ends at done or failed once polling stops. Only the done path writes a
 * history row, on the IO dispatcher, and sets the fragment's result URL. Because delay is
 * cancellable, cancelling the calling scope stops the polling between queries.
 */
package app.document.ui

import app.util.JsonUtils
import auth.UploadFragment
import com.evtalix.translator.R
import com.evtalix.translator.data.source.local.database.AppDatabase
import com.evtalix.translator.data.source.local.database.bean.DocumentTransHistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import translator.DocTransApiHolder

/**
 * Sends the uploaded document for translation with the page's languages, then asks for its
 * progress every [POLL_INTERVAL_MS] until it is done (kept in the document history, result shown)
 * or failed. A refused or failed call ends in the network-error message.
 */
class DocTranslateAction(private val fragment: UploadFragment) {

    suspend fun run() {
        // Without upload info there is no file id to send, so the call returns before any state
        // change.
        val info = fragment.uploadInfo ?: return
        // The languages are read once here, so a change on the page during polling does not affect
        // the request or the history row.
        val source = fragment.sourceLang
        val target = fragment.targetLang
        fragment.updateState(UploadFragment.STATE_TRANSLATING)
        val api = DocTransApiHolder.docTransApi
        // An exception from the call is treated like an unsuccessful response, so both reach the
        // same recovery below.
        val started = try {
            api.translateDocument(mapOf("fileId" to info.fileId, "source" to source.language, "target" to target.language))
        } catch (e: Exception) {
            null
        }
        if (started == null || !started.isSuccessful) {
            // Returning to uploaded rather than failed keeps the uploaded file on the page, ready
            // for another start.
            fragment.updateState(UploadFragment.STATE_UPLOADED)
            JsonUtils.showLongRes(R.string.network_error)
            return
        }
        // The flow number identifies this job in every later query, and it is stored in the
        // history row.
        val flowNumber = started.result.flowNumber
        while (true) {
            // The wait comes before each query, so with 2000 ms the first status is asked for no
            // sooner than two seconds after the start.
            delay(POLL_INTERVAL_MS)
            val answer = try {
                api.queryDocTrans(flowNumber)
            } catch (e: Exception) {
                null
            }
            // A failed query ends in failed, not uploaded, because the job has already been
            // started on the server.
            if (answer == null || !answer.isSuccessful) {
                fragment.updateState(UploadFragment.STATE_FAILED)
                JsonUtils.showLongRes(R.string.network_error)
                return
            }
            // Any status other than done or failed matches no branch, so the loop waits and asks
            // again.
            when (answer.result.status) {
                STATUS_DONE -> {
                    val bean = DocumentTransHistoryBean().apply {
                        // The file currently picked on the page gives the name; the uploaded
                        // filename is used only when there is none.
                        fileName = fragment.fileState().currentFile()?.name ?: info.filename
                        srcLang = source.name
                        dstLang = target.name
                        this.flowNumber = flowNumber
                        fileUrl = answer.result.fileUrl
                        createTime = System.currentTimeMillis()
                    }
                    // The insert is awaited, so the result URL and the done state are set only
                    // after the row is stored.
                    withContext(Dispatchers.IO) {
                        AppDatabase.getDatabase(fragment.requireContext()).documentTransHistoryDao().insert(bean)
                    }
                    fragment.resultUrl = bean.fileUrl
                    fragment.updateState(UploadFragment.STATE_DONE)
                    return
                }
                STATUS_FAILED -> {
                    // A failure reported by the server shows no message, unlike the network-error
                    // paths.
                    fragment.updateState(UploadFragment.STATE_FAILED)
                    return
                }
            }
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 2000L
        /** DocTransQueryBean.status: still translating (0), done (1), failed (2). */
        const val STATUS_DONE = 1
        const val STATUS_FAILED = 2
    }
}

package app.document.ui

import analytics.Analytics
import android.os.Bundle

/** An upload is starting: the document's type, its languages and its size in whole MB. */
fun Analytics.logStart(type: String, source: String, target: String, sizeMb: Long) =
    logEvent("document_translation_upload_start", uploadParams(type, source, target, sizeMb))

/** An upload failed: as [logStart], with the [reason] ("net-err" or the server's code). */
fun Analytics.logFailure(type: String, sizeMb: Long, source: String, target: String, reason: String) =
    logEvent("document_translation_upload_fail", uploadParams(type, source, target, sizeMb).apply { putString("reason", reason) })

private fun uploadParams(type: String, source: String, target: String, sizeMb: Long) = Bundle().apply {
    putString("source_language", source)
    putString("target_language", target)
    putString("document_type", type)
    putString("document_size", sizeMb.toString())
}

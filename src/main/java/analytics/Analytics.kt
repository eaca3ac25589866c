package analytics

import android.os.Bundle
import android.util.Log
import com.evtalix.translator.MyApp
import storage.EventStore

/**
 * The app's event log: each event goes to the log under [TAG] with its parameters, and is stored
 * as a behaviour event for upload.
 */
object Analytics {
    const val TAG = "Analytics"

    @JvmStatic
    val instance: Analytics
        get() = this

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, if (params == null) name else "$name $params")
        EventStore.getInstance(MyApp.app).insertEvent(EventStore.TABLE_BEHAVIOR, name, params?.let { p -> p.keySet().associateWith { p.get(it) } })
    }

    /** A text translation that failed before it was sent, with the languages and the [reason]. */
    fun logTranslateError(source: String, target: String, reason: String) {
        logEvent("text_translation_error", Bundle().apply {
            putString("source_language", source)
            putString("target_language", target)
            putString("reason", reason)
        })
    }

    /** A picture of the album page loaded ([source] where it came from, [mode], [count] pictures). */
    fun reportImageLoaded(source: String, target: String, from: String, mode: String, count: String) =
        logEvent("photo_load", imageParams(source, target, from, mode, count))

    /** A translated picture of the album page saved. */
    fun reportImageSaved(source: String, target: String, from: String, mode: String, count: String) =
        logEvent("photo_save", imageParams(source, target, from, mode, count))

    private fun imageParams(source: String, target: String, from: String, mode: String, count: String) = Bundle().apply {
        putString("source", source)
        putString("target", target)
        putString("type", from)
        putString("mode", mode)
        putString("count", count)
    }
}

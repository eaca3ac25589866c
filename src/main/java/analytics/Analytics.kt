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
}

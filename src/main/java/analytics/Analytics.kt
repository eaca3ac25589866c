package analytics

import android.os.Bundle
import android.util.Log

/**
 * The app's event log: each event goes to the log under [TAG] with its parameters.
 */
object Analytics {
    const val TAG = "Analytics"

    @JvmStatic
    val instance: Analytics
        get() = this

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, if (params == null) name else "$name $params")
    }
}

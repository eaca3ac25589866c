package logging

import android.util.Log

object AppLog {
    /** Logs the parts joined by spaces. */
    @JvmStatic
    fun log(vararg parts: Any?) {
        Log.d("AppLog", parts.joinToString(" "))
    }
}

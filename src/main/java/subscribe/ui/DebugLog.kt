/*
 * Writes to android.util.Log. d, debug and log all log at debug level, and e logs at error level.
 */
package subscribe.ui

import android.util.Log

/** 订阅模块日志 */
object DebugLog {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun log(tag: String, msg: String) = d(tag, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

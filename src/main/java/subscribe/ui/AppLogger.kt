/*
 * Sends each message to android.util.Log at debug, warn or error level under the given tag; eF
 * forwards to error.
 */
package subscribe.ui

import android.util.Log

/** 订阅模块日志（警告与错误） */
object AppLogger {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun eF(tag: String, msg: String) = error(tag, msg)
}

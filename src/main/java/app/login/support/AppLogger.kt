/*
 * Gates debug output behind PhoneLoginHelper.isLogPrint, read through IsLogPrintSupplier; only log
 * writes to Logcat, under the tag AppLogger.
 */
package app.login.support

import android.util.Log

object AppLogger {
    /**
     * The switch is evaluated once, on first access, so later changes to isLogPrint are not seen.
     */
    @JvmField
    val lazyDebugFlag = lazy(IsLogPrintSupplier)

    @JvmField
    val LINE_SEPARATOR: String? = System.getProperty("line.separator")

    /** Prints [msg] when the log switch is on. */
    fun log(msg: String) {
        if (lazyDebugFlag.value) Log.d("AppLogger", msg)
    }

    // 以下方法只读取日志开关，不输出任何内容
    fun logDefault(msg: String) {
        val logFlag = lazyDebugFlag.value
    }

    fun logWithThread(tag: String, msg: String) {
        val logFlag = lazyDebugFlag.value
        if (logFlag) {
            val threadInfo = Thread.currentThread().toString()
        }
    }

    fun logInfo(tag: String, msg: String) {
        val logFlag = lazyDebugFlag.value
    }
}

/*
 * Tests Build.MANUFACTURER, ignoring case, for one maker name. Also throws NullPointerException
 * with the caller's message when an object is null.
 */
package app.util

import android.os.Build

object PlatformUtils {
    fun isHuawei(): Boolean {
        return Build.MANUFACTURER.lowercase().contains("huawei")
    }

    fun <T : Any> requireNonNull(obj: T?, message: String) {
        if (obj == null) {
            throw java.lang.NullPointerException(message)
        }
    }
}

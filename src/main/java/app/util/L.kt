/*
 * Passes info and error messages straight to Android's Log under the given tag.
 */
package app.util

import android.util.Log

/** The app's log. */
object L {
    @JvmStatic
    fun i(tag: String, msg: String) = Log.i(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String) = Log.e(tag, msg)
}

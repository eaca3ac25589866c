package app.stats.db

import java.io.Closeable

object IoUtils {
    /**
     * Closes quietly; null and a failing close are both ignored.
     */
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: Exception) {
        }
    }
}

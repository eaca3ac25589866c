package app.stats.db

import java.security.MessageDigest

object CoreUtil {
    /** The key's MD5 as lowercase hex, so that stored keys hold no separators. */
    @JvmStatic
    fun toStoreKey(key: String): String =
        MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
}

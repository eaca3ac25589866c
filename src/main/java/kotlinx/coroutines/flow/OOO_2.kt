package kotlinx.coroutines.flow

import java.security.MessageDigest

/** Names of the cached speech files: the MD5 of the spoken text. */
object OOO_2 {
    @JvmStatic
    fun Oo(text: String?): String? {
        if (text == null) return null
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

package kotlinx.coroutines.flow

import java.security.MessageDigest

/** Names of the cached speech files: the MD5 of the spoken text. */
object SpeechFileNames {
    @JvmStatic
    fun md5(text: String?): String? {
        if (text == null) return null
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

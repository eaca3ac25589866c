/*
 * Gathers small shared helpers: two mutable fields kept as process-wide state on this object,
 * coroutine scope factories, a liveness check, an MD5 hex encoder and a suspending wrapper around
 * coroutineScope.
 */
package data

import com.evtalix.translator.data.source.local.database.bean.TextTransHistoryBean
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope

object CoroutineHelper {

    var lastHistory: TextTransHistoryBean? = null
    var selectedIndex: Int = -1

    fun newDefaultScope(): CoroutineScope {
        // SupervisorJob keeps one failing child from cancelling its siblings or the scope.
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun newCoroutineScope(coroutineContext: CoroutineContext): CoroutineScope {
        // A Job is added only when the context lacks one, so cancelling the returned scope cancels
        // its children.
        val ctx = if (coroutineContext[Job] == null) {
            coroutineContext + Job()
        } else coroutineContext
        return CoroutineScope(ctx)
    }

    fun isCoroutineActive(coroutineScope: CoroutineScope): Boolean {
        // A scope with no Job counts as active.
        return coroutineScope.coroutineContext[Job]?.isActive ?: true
    }

    fun md5Hex(str: String): String {
        val bytes = str.toByteArray()
        return try {
            val md = MessageDigest.getInstance("MD5")
            md.reset()
            md.update(bytes)
            val digest = md.digest()
            val hex = StringBuffer()
            for (i in digest.indices) {
                // Masking with 255 turns the signed byte into 0..255. Byte -1 becomes 255 and
                // prints as ff, while 10 prints as a and is padded to 0a, so the 16-byte digest
                // yields 32 hex characters.
                val intVal: Int = 255 and digest[i].toInt()
                if (intVal < 16) {
                    hex.append("0")
                    hex.append(Integer.toHexString(intVal))
                } else if (intVal >= 16) {
                    hex.append(Integer.toHexString(intVal))
                }
            }
            hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            bytes.hashCode().toString()
        }
    }

    suspend fun <R> runCoroutine(block: suspend CoroutineScope.() -> R): R {
        return coroutineScope(block)
    }
}

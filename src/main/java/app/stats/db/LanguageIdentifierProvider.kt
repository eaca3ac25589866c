/*
 * Builds the language identifier from a component container and offers a coroutine delay helper.
 * create pulls the DAO and database out of the container. delay suspends the caller and schedules
 * its resume through whichever Delay is available.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.stats.db

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.suspendCancellableCoroutine
import components.ComponentFactory
import app.component.ComponentContainer
import database.StatsDatabase
import dao.StatsDao

/**
 * Singleton factory for the language identifier component.
 */
object LanguageIdentifierProvider : ComponentFactory {

    /** Lowercase hexadecimal digits. */
    @JvmField
    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    override fun create(provider: ComponentContainer): Any {
        // Both dependencies must already be registered in the container under these types, or the
        // casts fail.
        return LanguageIdentifierImpl(provider.get(StatsDao::class.java) as StatsDao, provider.get(StatsDatabase::class.java) as StatsDatabase)
    }

    /**
     * Suspends for the given time using the context's Delay, or the default one.
     */
    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        // Non-positive times return without suspending. Long.MAX_VALUE never schedules a resume,
        // so the call stays suspended until cancelled. The interceptor is used as the Delay only
        // if it implements Delay.
        if (timeMillis <= 0L) return
        return suspendCancellableCoroutine<Unit> { cont: CancellableContinuation<Unit> ->
            if (timeMillis < Long.MAX_VALUE) {
                (cont.context[ContinuationInterceptor] as? Delay ?: DefaultDelay).scheduleResumeAfterDelay(timeMillis, cont)
            }
        }
    }

}

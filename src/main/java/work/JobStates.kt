@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package work

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState as unboxed

/** The app's names for kotlinx's job completion states. */
typealias ExceptionalResult = CompletedExceptionally

/** A failed result; [handled] tells whether its exception was already handled. */
fun ExceptionalResult(handled: Boolean, cause: Throwable): CompletedExceptionally = CompletedExceptionally(cause, handled)

/** What makeCompletingOnce answers while children of the job are still running. */
val COMPLETING_WAITING_CHILDREN: Any
    get() = kotlinx.coroutines.COMPLETING_WAITING_CHILDREN

/** The job's result without the box that an incomplete state was kept in. */
fun unboxState(state: Any?): Any? = state.unboxed()

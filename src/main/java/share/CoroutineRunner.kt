package share

import app.util.CoroutineCallbacks
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [callbacks]' block off the main thread and hands its result to onResult on [dispatcher]. */
class CoroutineRunner<T>(private val dispatcher: CoroutineDispatcher, private val callbacks: CoroutineCallbacks<T>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val block = callbacks.block as suspend () -> T
        val result = withContext(Dispatchers.IO) { block() }
        withContext(dispatcher) { callbacks.onResult?.invoke(result) }
    }
}

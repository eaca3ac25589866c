package work

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app's coroutine job type. */
typealias CoroutineJob = Job

/** Dispatchers the app runs its work on. */
object AppDispatchers {
    val IO: CoroutineDispatcher = Dispatchers.IO
    val Main: CoroutineDispatcher = Dispatchers.Main
}

/**
 * Starts the app's coroutines: [launch] runs [block] in [scope] on [dispatcher] and hands an
 * uncaught failure to [onError] instead of crashing; [runOn] runs a block on another dispatcher
 * and returns its value.
 */
object CoroutineLauncher {
    fun launch(
        scope: CoroutineScope,
        onError: (Throwable) -> Unit = {},
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
    ): CoroutineJob = scope.launch(dispatcher + CoroutineExceptionHandler { _, e -> onError(e) }, block = block)

    suspend fun <T> runOn(block: suspend CoroutineScope.() -> T, dispatcher: CoroutineDispatcher): T =
        withContext(dispatcher, block)
}

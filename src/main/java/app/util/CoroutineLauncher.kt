package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a block in a scope and hands a failure to [onError] (through ErrorHandler) instead of
 * letting it crash the app.
 */
class CoroutineLauncher<T> {
    var onError: ((Throwable) -> Unit)? = null

    fun launchSafely(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Job {
        val callbacks = CoroutineCallbacks<T>()
        callbacks.onCancellation = onError?.let { handler -> { e: Throwable -> handler(e) } }
        return scope.launch(ErrorHandler(callbacks)) { block() }
    }
}

package subscribe.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [init] fills a [LambdaHolder]; its continuation (a suspend step) then runs on the IO dispatcher
 * in [scope], onResult gets the step's result back in the scope's context, and a failure goes to
 * onError through [CoroutineErrorHandler].
 */
fun ioScope(scope: CoroutineScope, init: (LambdaHolder) -> Unit): Job {
    val holder = LambdaHolder()
    init(holder)
    return scope.launch(CoroutineErrorHandler(holder)) {
        @Suppress("UNCHECKED_CAST")
        val step = holder.continuation as suspend CoroutineScope.() -> Any?
        val result = withContext(Dispatchers.IO, step)
        @Suppress("UNCHECKED_CAST")
        (holder.onResult as ((Any?) -> Unit)?)?.invoke(result)
    }
}

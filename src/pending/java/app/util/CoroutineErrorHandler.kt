package app.util

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import work.CoroutineErrorListener

/**
 * Registered under the CoroutineErrorListener key; errors are only logged, never rethrown.
 */
class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineErrorListener), CoroutineErrorListener {

    override fun onError(context: CoroutineContext, e: Throwable) {
        L.e("handlerException", e.toString())
    }
}

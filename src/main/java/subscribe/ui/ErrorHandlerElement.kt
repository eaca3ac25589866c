/*
 * Handles uncaught coroutine exceptions by logging them through AppLogger.error rather than
 * letting them propagate.
 */
package subscribe.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** 协程异常处理：未捕获的异常记日志，不让它崩溃（[target]、[kind] 仅作日志标记）。 */
internal class ErrorHandlerElement(private val target: Any?, private val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs kind, then target or an empty string when it is null, then the message, or toString
        // when there is none.
        AppLogger.error("ErrorHandlerElement", "$kind ${target ?: ""} " + (exception.message ?: exception.toString()))
    }
}

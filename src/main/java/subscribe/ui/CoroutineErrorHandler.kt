package subscribe.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理元素：
 * 把 Throwable 转交 [holder].onError 承载的 `(Throwable) -> Unit` 回调。
 */
internal class CoroutineErrorHandler(private val holder: LambdaHolder) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    /**
     * A null onError drops the exception. Registered under CoroutineExceptionHandler.Key, so it
     * replaces any earlier handler in a combined context.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) { holder.onError?.invoke(exception) }
}

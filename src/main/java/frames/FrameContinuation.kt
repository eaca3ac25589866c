package frames

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Runs a block in [context] and resumes the caller's continuation with its result; the caller's
 * frame stays visible to stack-trace recovery.
 */
class FrameContinuation<T>(private val uCont: Continuation<T>, override val context: CoroutineContext) :
    Continuation<T>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = uCont as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)

    override fun getStackTraceElement(): StackTraceElement? = null
}

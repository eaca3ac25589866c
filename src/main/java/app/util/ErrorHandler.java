/*
 * Coroutine exception handler that passes uncaught exceptions to the cancellation callback of a
 * shared CoroutineCallbacks, and does nothing when that callback is null.
 */
package app.util;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Registered under CoroutineExceptionHandler.Key, so it replaces any other element with that key when
 * contexts are combined.
 */
public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CoroutineCallbacks callbacks;

    public ErrorHandler(CoroutineCallbacks coroutineCallbacks) {
        super(CoroutineExceptionHandler.Key);
        this.callbacks = coroutineCallbacks;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        // Read when the failure happens, so a callback assigned after this handler was built is
        // still used.
        Function1 listener = this.callbacks.onCancellation;
        if (listener != null) {
            listener.invoke(throwable);
        }
    }
}

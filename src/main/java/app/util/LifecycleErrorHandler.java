/*
 * Coroutine exception handler that checks its lifecycle owner's state when a failure happens, and
 * passes the throwable to the shared cancellation callback when that check allows it.
 */
package app.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LifecycleErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CoroutineCallbacks callbacks;
    public final LifecycleOwner owner;

    public LifecycleErrorHandler(LifecycleOwner lifecycleOwner, CoroutineCallbacks coroutineCallbacks) {
        super(CoroutineExceptionHandler.Key);
        this.owner = lifecycleOwner;
        this.callbacks = coroutineCallbacks;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        // Errors are only reported while the owner is in the foreground
        if (this.owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            // An exception raised in any other state, such as STARTED, CREATED or DESTROYED, is
            // dropped here with no callback and no rethrow.
            Function1 listener = this.callbacks.onCancellation;
            if (listener != null) {
                listener.invoke(throwable);
            }
        }
    }
}

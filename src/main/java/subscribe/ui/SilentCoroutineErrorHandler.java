package subscribe.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Coroutine error handler that ignores every exception. */
public final class SilentCoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public SilentCoroutineErrorHandler() {
        // Registered under CoroutineExceptionHandler.Key, so it replaces any other handler with that
        // key in a combined context.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
    }

}

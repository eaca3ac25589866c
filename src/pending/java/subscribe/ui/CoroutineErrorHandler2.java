package subscribe.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import work.CoroutineErrorListener;

/** Coroutine error handler that ignores every exception. */
public final class CoroutineErrorHandler2 extends AbstractCoroutineContextElement implements CoroutineErrorListener {

    public CoroutineErrorHandler2() {
        // Registered under CoroutineErrorListener.Key, so it replaces any other handler with that
        // key in a combined context.
        super(CoroutineErrorListener.Key.INSTANCE);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }

}

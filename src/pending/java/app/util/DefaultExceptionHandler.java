package app.util;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import work.CoroutineErrorListener;

public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements CoroutineErrorListener {
    public DefaultExceptionHandler() {
        super(CoroutineErrorListener.Key.INSTANCE);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
    }
}

/*
 * Coroutine context element that receives uncaught coroutine exceptions and does nothing with
 * them, so they are neither logged nor rethrown here.
 */
package app.util;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public DefaultExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
    }
}

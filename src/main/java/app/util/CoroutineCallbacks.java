/*
 * Mutable holder for a suspending block and nullable callbacks; the exception handlers in this
 * package send uncaught errors to onCancellation.
 */
package app.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CoroutineCallbacks<T> {
    public Function1<? super Continuation<? super T>, ? extends Object> block;
    public Function1<? super Throwable, Unit> onCancellation;
    public Function1<? super T, Unit> onResult;
}

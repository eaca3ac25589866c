/*
 * Adapts a boolean callback to a result listener: any load failure reports false and any success
 * reports true, and the error and result values themselves are ignored.
 */
package app.util;

import app.callback.BooleanAction;

import app.login2.LoadError;

import app.result.ResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements ResultListener<Object> {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallback(BooleanAction booleanAction) {
        this.callback = booleanAction;
    }

    @Override
    public final void onFailure(LoadError error) {
        this.callback.invoke(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.invoke(true);
    }
}

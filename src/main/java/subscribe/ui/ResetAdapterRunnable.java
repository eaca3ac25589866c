/*
 * Wraps a ProductAdapter so its reset callback can run as a Runnable. run reads the callback when
 * it executes and does nothing if the callback is null.
 */
package subscribe.ui;

import com.base.subscribe.module.product.adapter.ProductAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAdapterRunnable implements Runnable {
    public final ProductAdapter adapter;

    public ResetAdapterRunnable(ProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Function0<Unit> resetAdapterCallback = adapter.getResetAdapterCallback();
        if (resetAdapterCallback != null) {
            resetAdapterCallback.invoke();
        }
    }
}

/*
 * Names a SpStoreBase store by overriding getStoreName, and shares one instance through a
 * synchronized Lazy that ProductCountDownSpFactory fills on first access.
 */
package subscribe.ui;

import storage.SpStoreBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ProductCountDownSp extends SpStoreBase {
    
    @Override
    public final String getStoreName() {
        return "product_count_down_time_sp";
    }



    public static final Lazy instance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ProductCountDownSpFactory.INSTANCE
    );
}

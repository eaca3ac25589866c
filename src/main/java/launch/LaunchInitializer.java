package launch;

import android.content.Context;

/**
 * The network SDK's launch setup, run once when the host app does not do its own.
 */
public final class LaunchInitializer {
    public static volatile Context context;

    public static void initialize(Context value) {
        context = value;
    }
}

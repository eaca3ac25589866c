// Stand-in for the anet network SDK's runtime info (anet.channel.GlobalAppRuntimeInfo): the app
// context and when the SDK was set up.
package anet.channel;

import android.content.Context;

public final class GlobalAppRuntimeInfo {
    private static volatile Context context;
    private static volatile long initTime;

    public static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        return context;
    }

    public static void setInitTime(long value) {
        initTime = value;
    }

    public static long getInitTime() {
        return initTime;
    }
}

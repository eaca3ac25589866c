package sdk;

import android.content.Context;

import anet.channel.entity.ENV;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The network SDK's process-wide setup state: the server environment, whether setup ran, and the
 * context it ran with.
 */
public final class NetworkSdkSetting {
    public static volatile ENV env = ENV.ONLINE;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile Context context;
    public static volatile boolean componentsReady;

    public static void initComponents() {
        componentsReady = true;
    }
}

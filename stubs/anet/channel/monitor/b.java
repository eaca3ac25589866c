// Stand-in for the anet network SDK's network-speed monitor (anet.channel.monitor.b, an
// obfuscated name): a() is the instance, d() starts it.
package anet.channel.monitor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b {
    private static final b instance = new b();

    public final AtomicBoolean started = new AtomicBoolean(false);

    public static b a() {
        return instance;
    }

    public void d() {
        started.set(true);
    }
}

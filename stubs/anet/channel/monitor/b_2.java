// Stand-in for the anet network SDK's network-speed monitor (anet.channel.monitor.b_2, an
// obfuscated name): a() is the instance, d() starts it.
package anet.channel.monitor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    private static final b_2 instance = new b_2();

    public final AtomicBoolean started = new AtomicBoolean(false);

    public static b_2 a() {
        return instance;
    }

    public void d() {
        started.set(true);
    }
}

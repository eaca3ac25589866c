package monitor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the network-speed monitor was started in this process.
 */
public final class MonitorStarter {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}

/*
 * Runnable that notifies one listener through the monitor's observer, but only if that observer
 * has a notifier and reports a connection when the task runs.
 */
package app.util;

import com.evtalix.translator.common.utils.NetChangeObserver;
import com.evtalix.translator.common.utils.NetworkMonitor;

public final class NetworkChangeTask implements Runnable {
    public final NetChangeObserver.Listener listener;
    public final NetworkMonitor owner;

    public NetworkChangeTask(NetworkMonitor networkMonitor, NetChangeObserver.Listener listener) {
        this.owner = networkMonitor;
        this.listener = listener;
    }

    @Override
    public final void run() {
        NetChangeObserver netChangeObserver = this.owner.observer;
        // Both conditions are evaluated when the task runs, not when it is posted, so a connection
        // lost in between suppresses the notification.
        if (netChangeObserver.notifier != null && netChangeObserver.isConnected()) {
            netChangeObserver.notifier.notifyListener(this.listener);
        }
    }
}

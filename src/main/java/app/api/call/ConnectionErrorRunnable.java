/*
 * Runnable meant for the main thread that keeps a connection result; only the resolution argument
 * is kept.
 */
package app.api.call;

import androidx.annotation.MainThread;

public final class ConnectionErrorRunnable implements Runnable {
    public final ConnectionResultInfo resolution;

    public ConnectionErrorRunnable(ErrorDialogLifecycleCallback owner, ConnectionResultInfo resolution) {
        this.resolution = resolution;
    }

    @Override
    @MainThread
    public final void run() {
        // Always fails with a NullPointerException.
        throw null;
    }
}

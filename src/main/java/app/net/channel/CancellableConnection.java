package app.net.channel;

import app.net.aidl.ConnectionHandle;

import java.util.concurrent.Future;

/**
 * A request running as a future; cancelling the connection cancels the future.
 */
public final class CancellableConnection implements ConnectionHandle {
    public final Future<Object> future;

    public CancellableConnection(Future<Object> future) {
        this.future = future;
    }
}

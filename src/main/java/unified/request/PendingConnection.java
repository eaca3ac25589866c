package unified.request;

import app.net.channel.CancellableConnection;

/**
 * A network connection run on the backup pool; cancelling it also cancels that pool's future.
 */
public final class PendingConnection extends NetworkConnection {
    public volatile CancellableConnection cancellable;

    public PendingConnection(RequestContext context) {
        super(context, null, null);
    }

    @Override
    public void cancel() {
        super.cancel();
        CancellableConnection future = cancellable;
        if (future != null) {
            future.future.cancel(true);
        }
    }
}

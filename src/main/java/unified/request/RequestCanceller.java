package unified.request;

import java.util.concurrent.Future;

/**
 * Cancels a started request: ends it unless it already ended, stops its timeout and its
 * connection. No finish event is sent.
 */
public final class RequestCanceller {
    public final TaskHolder holder;

    public RequestCanceller(TaskHolder holder) {
        this.holder = holder;
    }

    public boolean cancel() {
        RequestContext task = holder.task;
        if (!task.cancelled.compareAndSet(false, true)) {
            return false;
        }
        Future<?> timeout = task.timeoutTask;
        if (timeout != null) {
            timeout.cancel(false);
        }
        RequestContext.Connection connection = task.connection;
        if (connection != null) {
            connection.cancel();
            task.connection = null;
        }
        return true;
    }
}

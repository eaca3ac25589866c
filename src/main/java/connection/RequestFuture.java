package connection;

import unified.request.RequestCanceller;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The handle that startRequest gives back: cancelling it cancels the request. The answer itself
 * goes to the request's listener, so get has none.
 */
public final class RequestFuture implements Future<Object> {
    public final RequestCanceller fragment;

    public RequestFuture(RequestCanceller fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return fragment.cancel();
    }

    @Override
    public boolean isCancelled() {
        return fragment.holder.task.cancelled.get();
    }

    @Override
    public boolean isDone() {
        return fragment.holder.task.cancelled.get();
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}

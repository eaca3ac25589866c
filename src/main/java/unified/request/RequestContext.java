package unified.request;

import callback.NetworkCallback;

import net.torvetro.RequestConfig;
import net.torvetro.Repeater;

import anet.channel.statist.RequestStatistic;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One running request: its config, the repeater its answer goes to, the connection that runs it
 * and its timeout. Whoever sets cancelled first (the finish, the timeout or a cancel) ends it.
 */
public final class RequestContext {
    /** A way to answer the request: from the cache or from the network. */
    public interface Connection {
        void run();

        void cancel();
    }

    public final RequestConfig config;
    public NetworkCallback callback;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public volatile Connection connection;
    public volatile Future<?> timeoutTask;
    public final String logTag;

    public RequestContext(RequestConfig requestConfig, Repeater repeater) {
        this.config = requestConfig;
        this.callback = repeater;
        this.logTag = requestConfig.logTag;
    }

    /**
     * Ends the request with its code unless it already ended: stops the timeout, completes the
     * statistic and sends the finish event.
     */
    public void finish(int code, String desc) {
        if (!cancelled.compareAndSet(false, true)) {
            return;
        }
        Future<?> timeout = timeoutTask;
        if (timeout != null) {
            timeout.cancel(false);
        }
        RequestStatistic requestStatistic = config.statistic;
        if (requestStatistic.isDone.compareAndSet(false, true)) {
            requestStatistic.statusCode = code;
            requestStatistic.msg = desc;
            requestStatistic.rspEnd = System.currentTimeMillis();
        }
        callback.onFinish(new DefaultFinishEvent(code, desc, config.request));
    }
}

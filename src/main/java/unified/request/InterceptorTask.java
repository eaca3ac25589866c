package unified.request;

import cache.CacheResult;
import cache.CacheStore;

import callback.NetworkCallback;

import config.NetworkConfig;

import interceptor.Interceptor;
import interceptor.InterceptorRegistry;

import anet.channel.request.Request;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Runs the first interceptor, or looks up the cache and runs a cached or network connection. Only
 * the second path arms the timeout.
 */
public final class InterceptorTask implements Runnable {
    public final TaskHolder holder;

    public InterceptorTask(TaskHolder taskHolder) {
        this.holder = taskHolder;
    }

    @Override
    public final void run() {
        TaskHolder taskHolder = this.holder;
        RequestContext requestContext = taskHolder.task;
        Request request = requestContext.stream.request;
        NetworkCallback statistic = requestContext.statistic;
        RequestContext requestContext2 = taskHolder.task;
        // Set by the timeout task, so a request that already timed out stops here without a
        // connection.
        if (requestContext2.cancelled.get()) {
            ALog.i("anet.UnifiedRequestTask", "request canneled or timeout in processing interceptor", request.getSeq());
            return;
        }
        CopyOnWriteArrayList<Interceptor> copyOnWriteArrayList = InterceptorRegistry.interceptors;
        // Only the first registered interceptor is called, and this method then returns without a
        // cache lookup, a connection or a timeout.
        if (copyOnWriteArrayList.size() > 0) {
            copyOnWriteArrayList.get(0).intercept();
            return;
        }
        requestContext.stream.request = request;
        requestContext.statistic = statistic;
        CacheResult cacheResult = null;
        if (NetworkConfig.cacheEnabled) {
            String urlString = requestContext.stream.getUrlString();
            Map<String, String> headers = requestContext.stream.request.getHeaders();
            ReentrantReadWriteLock.ReadLock readLock = CacheStore.cacheLock;
            // The first entry whose handler accepts the URL and headers wins. Unlocking in finally
            // releases the read lock even if a handler throws.
            try {
                readLock.lock();
                Iterator it = CacheStore.entries.iterator();
                while (true) {
                    if (it.hasNext()) {
                        CacheStore.Entry entry = (CacheStore.Entry) it.next();
                        if (entry.handler.handleCache(urlString, headers)) {
                            cacheResult = entry.result;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } finally {
                readLock.unlock();
            }
        }
        requestContext2.connection = cacheResult != null ? new ConnectionHandle(requestContext2, cacheResult) : new NetworkConnection(requestContext2, null, null);
        // Runs synchronously on this thread, so the timeout below is armed only after run returns.
        requestContext2.connection.run();
        RequestContext requestContext3 = taskHolder.task;
        // Time out after (retryCount + 1) * timeoutMillis
        requestContext3.timeoutTask = ThreadPoolExecutorFactory.submitScheduledTask(new TimeoutRunnable(taskHolder, 0), (requestContext3.stream.retryCount + 1) * requestContext3.stream.timeoutMillis, TimeUnit.MILLISECONDS);
    }
}

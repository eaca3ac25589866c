/*
 * Decides, on a worker thread, how a request without a preset connection is served. It stops if
 * the request was already cancelled, and hands off to the first registered interceptor if any
 * exist. Otherwise it looks up a cached response and runs either a cached or a network connection.
 * After that connection runs, it arms the timeout task, which shares the context's cancelled flag
 * with the timeout handler.
 */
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

public final class InterceptorTask implements Runnable {
    public final TaskHolder holder;

    public InterceptorTask(TaskHolder taskHolder) {
        this.holder = taskHolder;
    }

    @Override
    public final void run() {
        TaskHolder taskHolder = this.holder;
        RequestContext requestContext = taskHolder.task;
        Request request = requestContext.config.request;
        NetworkCallback callback = requestContext.callback;
        // A timeout or cancel may have fired while this task waited in the priority queue, and
        // then nothing is started.
        if (requestContext.cancelled.get()) {
            ALog.i("anet.UnifiedRequestTask", "request canneled or timeout in processing interceptor", request.getSeq());
            return;
        }
        CopyOnWriteArrayList<Interceptor> interceptors = InterceptorRegistry.interceptors;
        // Only the first interceptor is invoked, and the method returns, so the cache lookup, the
        // connection and the timeout below are all skipped.
        if (interceptors.size() > 0) {
            interceptors.get(0).intercept();
            return;
        }
        requestContext.config.request = request;
        requestContext.callback = callback;
        CacheResult cacheResult = null;
        if (NetworkConfig.cacheEnabled) {
            String urlString = requestContext.config.getUrlString();
            Map<String, String> headers = requestContext.config.request.getHeaders();
            ReentrantReadWriteLock.ReadLock readLock = CacheStore.cacheLock;
            // The read lock lets concurrent lookups proceed, and the first entry whose handler
            // accepts the URL and headers wins.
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
        // A null result, including every case where caching is disabled, falls back to a network
        // connection.
        requestContext.connection = cacheResult != null ? new CachedConnection(requestContext, cacheResult) : new NetworkConnection(requestContext, null, null);
        // The connection runs on this thread before the timeout is scheduled, so the timeout delay
        // counts from after run returns.
        requestContext.connection.run();
        // Time out after (retryCount + 1) * timeoutMillis
        requestContext.timeoutTask = ThreadPoolExecutorFactory.submitScheduledTask(new TimeoutRunnable(taskHolder, 0), (requestContext.config.retryCount + 1) * requestContext.config.timeoutMillis, TimeUnit.MILLISECONDS);
    }
}

package unified.request;

import cache.CacheResult;

import anet.channel.bytes.ByteArray;

/**
 * Answers a request from a kept response: its code and headers, its body as one chunk, then the
 * finish.
 */
public final class CachedConnection implements RequestContext.Connection {
    public final RequestContext context;
    public final CacheResult cacheResult;

    public CachedConnection(RequestContext context, CacheResult cacheResult) {
        this.context = context;
        this.cacheResult = cacheResult;
    }

    @Override
    public void run() {
        if (context.cancelled.get()) {
            return;
        }
        context.callback.onResponseCode(cacheResult.code, cacheResult.headers);
        if (cacheResult.data != null && cacheResult.data.length > 0) {
            context.callback.onData(0, cacheResult.data.length, new ByteArray(cacheResult.data, cacheResult.data.length));
        }
        context.finish(cacheResult.code, "cache");
    }

    @Override
    public void cancel() {
    }
}

/*
 * Runs one request over HttpURLConnection on the calling thread. It applies the method, timeouts,
 * redirect policy and headers from the config, reports the status and headers, streams the body in
 * chunks to the context's callback, then finishes the context. A 200 body is also added to
 * CacheStore.entries under the given handler. On an IOException it serves the given stale result
 * through CachedConnection, or else finishes with the IO error code.
 */
package unified.request;

import cache.CacheResult;
import cache.CacheStore;

import callback.NetworkCallback;

import net.torvetro.RequestConfig;

import anet.channel.bytes.ByteArray;
import anet.channel.request.Request;
import anet.channel.util.ErrorConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the request over HTTP and passes its code, headers and body chunks to the repeater, then
 * finishes it. A 200 answer is kept under cacheHandler when one is given; when the connection
 * fails, a given stale answer is served instead of the error.
 */
public class NetworkConnection implements RequestContext.Connection {
    public final RequestContext context;
    public final CacheStore.Handler cacheHandler;
    public final CacheResult stale;
    /**
     * volatile, so that cancel on another thread sees the connection that run stored.
     */
    private volatile HttpURLConnection http;

    public NetworkConnection(RequestContext context, CacheStore.Handler cacheHandler, CacheResult stale) {
        this.context = context;
        this.cacheHandler = cacheHandler;
        this.stale = stale;
    }

    @Override
    public void run() {
        // The context is already finished or cancelled, so nothing is sent.
        if (context.cancelled.get()) {
            return;
        }
        RequestConfig config = context.config;
        Request request = config.request;
        NetworkCallback callback = context.callback;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            http = connection;
            connection.setRequestMethod(request.method);
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setInstanceFollowRedirects(config.parcelable.allowRedirect);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // This sends the request and reads the status line. A failure here throws IOException
            // and lands in the catch below.
            int code = connection.getResponseCode();
            Map<String, List<String>> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The status line comes under a null key.
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue());
                }
            }
            callback.onResponseCode(code, headers);
            // From 400 up the body comes from the error stream, which may be null. In that case no
            // data is sent and the body stays empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int offset = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Each chunk is copied to exactly n bytes because the buffer is reused. For a
                    // 20000-byte body read in full buffers, the chunks are 8192, 8192 and 3616
                    // bytes at offsets 0, 8192 and 16384.
                    callback.onData(offset, n, new ByteArray(Arrays.copyOf(buffer, n), n));
                    body.write(buffer, 0, n);
                    offset += n;
                }
                in.close();
            }
            // Only a 200 with a handler is kept. The stored body is the whole of what was streamed
            // above.
            if (code == 200 && cacheHandler != null) {
                CacheStore.entries.add(new CacheStore.Entry(cacheHandler, new CacheResult(code, headers, body.toByteArray())));
            }
            // finish does nothing if a cancel or timeout already ended the request.
            context.finish(code, connection.getResponseMessage());
        } catch (IOException e) {
            // A read ended by cancel also comes here. The canceller has already set cancelled, so
            // CachedConnection.run and finish both return at once.
            if (stale != null) {
                new CachedConnection(context, stale).run();
                return;
            }
            context.finish(ErrorConstant.ERROR_IO_EXCEPTION, ErrorConstant.getErrMsg(ErrorConstant.ERROR_IO_EXCEPTION));
        } finally {
            if (connection != null) {
                // Runs on every path, including after a cancel has already disconnected.
                connection.disconnect();
            }
        }
    }

    /** Closes the connection, which ends a read in progress. */
    @Override
    public void cancel() {
        HttpURLConnection connection = http;
        if (connection != null) {
            connection.disconnect();
        }
    }
}

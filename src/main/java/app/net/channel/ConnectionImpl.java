package app.net.channel;

import app.net.aidl.ConnectionHandle;
import app.net.aidl.ConnectionStub;
import app.net.statistics.RequestStatistics;

import net.torvetro.RequestConfig;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One request's answer as the Connection binder serves it: the code, description and headers once
 * the response starts, the body stream, and the statistics once it finishes.
 */
public final class ConnectionImpl extends ConnectionStub {
    public final CountDownLatch streamReady = new CountDownLatch(1);
    public final CountDownLatch responseReady = new CountDownLatch(1);
    /** How long a reader waits for the response, in milliseconds. */
    public final int timeoutMillis;
    public volatile ByteArrayStream inputStream;
    public volatile int statusCode;
    public volatile String statusDesc;
    public volatile Map<String, List<String>> headers;
    public volatile RequestStatistics statisticData;
    public volatile ConnectionHandle handle;

    public ConnectionImpl(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /** Waits as long as the request may run with its retries. */
    public ConnectionImpl(RequestConfig config) {
        this((config.retryCount + 1) * config.timeoutMillis);
    }

    public void waitFor(CountDownLatch latch) throws RemoteException {
        try {
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                throw new RemoteException("wait time out");
            }
        } catch (InterruptedException e) {
            throw new RemoteException("thread interrupt");
        }
    }
}

package net.torvetro;

import anetwork.channel.aidl.ParcelableRequest;

/**
 * One request as the pipeline runs it. Its sequence tag keys its log lines and its body; a request
 * that is not sent asynchronously gets its callbacks on the caller's thread.
 */
public final class RequestConfig {
    public final ParcelableRequest request;
    public final int retryTimes;
    public final boolean sync;
    public final String requestKey;
    public String logTag;

    public RequestConfig(ParcelableRequest request, int retryTimes, boolean async) {
        this.request = request;
        this.retryTimes = retryTimes;
        this.sync = !async;
        this.requestKey = request.Oo;
        this.logTag = request.Oo;
    }
}

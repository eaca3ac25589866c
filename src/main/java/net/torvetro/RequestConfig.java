package net.torvetro;

import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

import anetwork.channel.aidl.ParcelableRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * One request as the pipeline runs it. Its sequence tag keys its log lines and its body; a request
 * that is not sent asynchronously gets its callbacks on the caller's thread.
 */
public final class RequestConfig {
    /** Used for a connect or read timeout that the parcel leaves at 0. */
    static final int DEFAULT_TIMEOUT = 10000;

    public final ParcelableRequest parcelable;
    public final int retryCount;
    public final boolean sync;
    public final boolean isReqSync;
    public final String requestKey;
    public final int connectTimeout;
    public final int readTimeout;
    /** One try's time: connect plus read timeout. */
    public final int timeoutMillis;
    public final RequestStatistic statistic = new RequestStatistic();
    /** The request the connections send: the parcel's url, method, headers and sequence tag. */
    public Request request;
    public String logTag;

    public RequestConfig(ParcelableRequest request, int retryCount, boolean async) {
        this.parcelable = request;
        this.retryCount = retryCount;
        this.sync = !async;
        this.isReqSync = !async;
        this.requestKey = request.seqNo;
        this.logTag = request.seqNo;
        this.connectTimeout = request.connectTimeout > 0 ? request.connectTimeout : DEFAULT_TIMEOUT;
        this.readTimeout = request.readTimeout > 0 ? request.readTimeout : DEFAULT_TIMEOUT;
        this.timeoutMillis = connectTimeout + readTimeout;
        Map<String, String> headers = new HashMap<>();
        if (request.headers != null) {
            headers.putAll(request.headers);
        }
        this.request = new Request(request.url, headers, request.seqNo, statistic);
        this.request.method = request.method != null ? request.method : "GET";
        this.request.bizId = request.bizId;
    }

    public String getExtra(String key) {
        Map extras = parcelable.extProperties;
        return extras != null ? (String) extras.get(key) : null;
    }

    public String getUrlString() {
        return request.url;
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.parse(request.url);
    }
}

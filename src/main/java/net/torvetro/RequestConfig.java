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
        this.requestKey = request.Oo;
        this.logTag = request.Oo;
        this.connectTimeout = request.O0 > 0 ? request.O0 : DEFAULT_TIMEOUT;
        this.readTimeout = request.OO > 0 ? request.OO : DEFAULT_TIMEOUT;
        this.timeoutMillis = connectTimeout + readTimeout;
        Map<String, String> headers = new HashMap<>();
        if (request.O_6 != null) {
            headers.putAll(request.O_6);
        }
        this.request = new Request(request.O_4, headers, request.Oo, statistic);
        this.request.method = request.O0_4 != null ? request.O0_4 : "GET";
        this.request.bizId = request.OO_4;
    }

    public String getExtra(String key) {
        Map extras = parcelable.O0_5;
        return extras != null ? (String) extras.get(key) : null;
    }

    public String getUrlString() {
        return request.url;
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.parse(request.url);
    }
}

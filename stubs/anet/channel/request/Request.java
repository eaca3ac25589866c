// Stand-in for the anet network SDK's request (anet.channel.request.Request): its url, headers,
// sequence tag, method, business id and statistic.
package anet.channel.request;

import anet.channel.statist.RequestStatistic;

import java.util.Map;

public final class Request {
    public final String url;
    public final Map<String, String> headers;
    public final String seq;
    public final RequestStatistic statistic;
    public String method = "GET";
    public String bizId;

    public Request(String url, Map<String, String> headers, String seq, RequestStatistic statistic) {
        this.url = url;
        this.headers = headers;
        this.seq = seq;
        this.statistic = statistic;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBizId() {
        return bizId;
    }

    public String getSeq() {
        return seq;
    }
}

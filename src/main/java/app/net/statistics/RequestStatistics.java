package app.net.statistics;

import anet.channel.statist.RequestStatistic;

import java.io.Serializable;

/**
 * The outcome and timings of a finished request, as the connection hands them across the binder.
 */
public final class RequestStatistics implements Serializable {
    public final int statusCode;
    public final String msg;
    public final long start;
    public final long rspEnd;

    public RequestStatistics(RequestStatistic statistic) {
        this.statusCode = statistic.statusCode;
        this.msg = statistic.msg;
        this.start = statistic.start;
        this.rspEnd = statistic.rspEnd;
    }
}

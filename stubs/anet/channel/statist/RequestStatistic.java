// Stand-in for the anet network SDK's per-request statistic (anet.channel.statist.RequestStatistic):
// the timings and outcome fields its callers set.
package anet.channel.statist;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestStatistic {
    public final AtomicBoolean isDone = new AtomicBoolean(false);
    public int statusCode;
    public String msg;
    public long start;
    public long reqServiceTransmissionEnd;
    public long rspEnd;
    public long rspCbDispatch;
    public long netReqStart;
    public boolean isReqSync;
    public boolean isReqMain;
    public String traceId;
    public String pTraceId;
    public String process;
}

// Stand-in for the anet network SDK's failure statistic (anet.channel.statist.ExceptionStatistic):
// the error code, its message and the request's statistic.
package anet.channel.statist;

public final class ExceptionStatistic {
    public final int resultCode;
    public final String errorMsg;
    public final RequestStatistic statistic;
    public final String host;

    public ExceptionStatistic(int resultCode, String errorMsg, RequestStatistic statistic, String host) {
        this.resultCode = resultCode;
        this.errorMsg = errorMsg;
        this.statistic = statistic;
        this.host = host;
    }
}

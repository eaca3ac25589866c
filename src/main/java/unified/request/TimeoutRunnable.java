/*
 * Serves two scheduled jobs, chosen by type. Type 0 times out a request held by a TaskHolder, and
 * any other type dispatches a LoginClickHandler for a StreamHolder. The timeout acts only while
 * the context's cancelled flag is still false, and it sets that flag itself.
 */
package unified.request;

import subscribe.ui.LoginClickHandler;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

import stream.StreamHolder;

public final class TimeoutRunnable implements Runnable {
    public final Object target;
    public final int type;

    public TimeoutRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                TaskHolder taskHolder = (TaskHolder) this.target;
                RequestContext requestContext = taskHolder.task;
                // compareAndSet makes the timeout a no-op when the request was already cancelled
                // or timed out, so onFinish is called at most once from here.
                if (requestContext.cancelled.compareAndSet(false, true)) {
                    RequestStatistic requestStatistic = requestContext.config.statistic;
                    // The statistic has its own done flag, so a statistic that was already
                    // finalized is neither overwritten nor committed twice.
                    if (requestStatistic.isDone.compareAndSet(false, true)) {
                        requestStatistic.statusCode = ErrorConstant.ERROR_REQUEST_TIME_OUT;
                        requestStatistic.msg = ErrorConstant.getErrMsg(ErrorConstant.ERROR_REQUEST_TIME_OUT);
                        requestStatistic.rspEnd = System.currentTimeMillis();
                        ALog.e("anet.UnifiedRequestTask", "task time out", requestContext.logTag, "rs", requestStatistic);
                        AppMonitor.getInstance().commitStat(new ExceptionStatistic(ErrorConstant.ERROR_REQUEST_TIME_OUT, null, requestStatistic, null));
                    }
                    // The connection is null when none was assigned yet; after cancelling,
                    // clearing the field drops the context's reference to it.
                    if (requestContext.connection != null) {
                        requestContext.connection.cancel();
                        requestContext.connection = null;
                    }
                    requestContext.callback.onFinish(new DefaultFinishEvent(ErrorConstant.ERROR_REQUEST_TIME_OUT, null, requestContext.config.request));
                    return;
                }
                return;
            default:
                StreamHolder streamHolder = (StreamHolder) this.target;
                streamHolder.dispatcher.dispatch(new LoginClickHandler(streamHolder));
                return;
        }
    }
}

// Stand-in for the anet network SDK's finish event (anetwork.channel.aidl.DefaultFinishEvent): the
// request's final code, its description and statistic (rs).
package anetwork.channel.aidl;

import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;

public final class DefaultFinishEvent {
    public final int code;
    public final String desc;
    public final RequestStatistic rs;

    public DefaultFinishEvent(int code, String desc, Request request) {
        this.code = code;
        this.desc = desc;
        this.rs = request != null ? request.statistic : null;
    }
}

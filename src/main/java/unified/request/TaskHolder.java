/*
 * Builds the request context from a config and a repeater, after first copying the config's log
 * tag onto the repeater.
 */
package unified.request;

import net.torvetro.RequestConfig;
import net.torvetro.Repeater;

public final class TaskHolder {
    public final RequestContext task;

    public TaskHolder(RequestConfig requestConfig, Repeater repeater) {
        repeater.logTag = requestConfig.logTag;
        this.task = new RequestContext(requestConfig, repeater);
    }
}

// Stand-in for the anet network SDK's statistics monitor (anet.channel.appmonitor.AppMonitor): keeps
// the committed statistics in memory.
package anet.channel.appmonitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMonitor {
    private static final AppMonitor instance = new AppMonitor();

    public final List<Object> committed = new CopyOnWriteArrayList<>();

    public static AppMonitor getInstance() {
        return instance;
    }

    public void commitStat(Object stat) {
        committed.add(stat);
    }
}

/*
 * Bridges remote send calls to the unified request pipeline and performs one-time SDK setup. The
 * constructor initializes global runtime info, preference-backed network flags and sessions only
 * on the first call with a non-null context. startRequest builds a TaskHolder, fills request
 * statistics from the config's extras, and then picks a route. URLs whose host and path match the
 * configured host paths get a pending connection run on the backup pool, with a timeout armed
 * immediately; all others go through InterceptorTask on the high-priority pool. asyncSend wraps
 * startRequest's future in the ConnectionImpl it returns.
 */
package unified.request;

import net.torvetro.RequestConfig;
import net.torvetro.Repeater;

import aidl.ResponseListener;

import app.net.aidl.RemoteNetworkStub;
import app.net.channel.CancellableConnection;
import app.net.channel.ConnectionImpl;

import config.NetworkConfig;

import connection.ConnectionListener;
import connection.RequestFuture;

import launch.LaunchInitializer;

import monitor.MonitorStarter;

import sdk.NetworkSdkSetting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.SessionCenter;
import anet.channel.entity.ENV;
import anet.channel.monitor.b;
import anet.channel.statist.RequestStatistic;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import anetwork.channel.aidl.ParcelableRequest;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UnifiedNetworkDelegate extends RemoteNetworkStub {
    /**
     * Passed as the second argument to each RequestConfig built in asyncSend.
     */
    public int retryTimes = 1;

    public UnifiedNetworkDelegate(Context context) {
        ENV env = NetworkSdkSetting.env;
        // A null context skips all initialization, leaving the SDK uninitialized until a later
        // construction supplies one.
        if (context == null) {
            return;
        }
        try {
            // One-time SDK setup on first construction
            if (NetworkSdkSetting.initialized.compareAndSet(false, true)) {
                ALog.e("anet.NetworkSdkSetting", "NetworkSdkSetting init", null);
                NetworkSdkSetting.context = context;
                GlobalAppRuntimeInfo.setInitTime(System.currentTimeMillis());
                GlobalAppRuntimeInfo.setContext(context);
                boolean debug = NetworkConfig.debugEnabled;
                // Preference values persisted from earlier runs seed the cache flag and the
                // channel switches, with defaults of 0, false and true when absent.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(NetworkSdkSetting.context);
                NetworkConfig.cacheFlag = preferences.getLong("Cache.Flag", 0L);
                NetworkConfig.channelLocalInstanceEnable = preferences.getBoolean("CHANNEL_LOCAL_INSTANCE_ENABLE", false);
                NetworkConfig.allowSpdyWhenBindServiceFailed = preferences.getBoolean("ALLOW_SPDY_WHEN_BIND_SERVICE_FAILED", true);
                NetworkSdkSetting.initComponents();
                AtomicBoolean started = MonitorStarter.started;
                // The synchronized compareAndSet starts the monitor only once across all callers
                // that use this flag.
                synchronized (MonitorStarter.class) {
                    if (MonitorStarter.started.compareAndSet(false, true)) {
                        b.a().d();
                    }
                }
                if (!AwcnConfig.isTbNextLaunch()) {
                    LaunchInitializer.initialize(context);
                }
                SessionCenter.init(context);
            }
        } catch (Throwable th) {
            // Any failure is only logged, and the initialized flag stays true, so later
            // constructions do not retry the setup.
            ALog.e("anet.NetworkSdkSetting", "Network SDK initial failed!", null, th, new Object[0]);
        }
    }

    /**
     * Starts one request and returns a future whose canceller targets the same TaskHolder,
     * whichever route is taken.
     */
    public static RequestFuture startRequest(ResponseListener responseListener, RequestConfig requestConfig) throws RemoteException {
        RequestCanceller requestCanceller;
        Repeater repeater = new Repeater(responseListener, requestConfig);
        TaskHolder taskHolder = new TaskHolder(requestConfig, repeater);
        long currentTimeMillis = System.currentTimeMillis();
        RequestStatistic requestStatistic = taskHolder.task.config.statistic;
        // Both timestamps take the same instant, so service transmission end equals start.
        requestStatistic.reqServiceTransmissionEnd = currentTimeMillis;
        requestStatistic.start = currentTimeMillis;
        requestStatistic.isReqSync = requestConfig.isReqSync;
        requestStatistic.isReqMain = Looper.myLooper() == Looper.getMainLooper();
        try {
            // A missing or non-numeric f-netReqStart extra throws and is ignored, leaving
            // netReqStart unchanged.
            requestStatistic.netReqStart = Long.valueOf(requestConfig.getExtra("f-netReqStart"));
        } catch (Exception unused) {
        }
        String traceId = taskHolder.task.config.getExtra("f-traceId");
        // The trace id is copied only when non-empty, but it is logged below even when null.
        if (!TextUtils.isEmpty(traceId)) {
            taskHolder.task.config.statistic.traceId = traceId;
        }
        String processFrom = taskHolder.task.config.getExtra("f-reqProcess");
        requestStatistic.process = processFrom;
        requestStatistic.pTraceId = requestConfig.getExtra("f-pTraceId");
        ALog.e("anet.UnifiedRequestTask", "[traceId:" + traceId + "]start", taskHolder.task.logTag, "bizId", taskHolder.task.config.request.getBizId(), "processFrom", processFrom, "url", taskHolder.task.config.getUrlString());
        HttpUrl httpUrl = taskHolder.task.config.getHttpUrl();
        // The URL matches when its host is configured for every path or for one of the listed path prefixes
        boolean matched = false;
        // A URL that cannot be parsed never matches, so it takes the interceptor route.
        if (httpUrl == null) {
            if (NetworkConfig.debugEnabled) {
            }
        } else {
            ConcurrentHashMap<String, List<String>> hostPaths = NetworkConfig.hostPaths;
            if (hostPaths != null) {
                List paths = hostPaths.get(httpUrl.host());
                if (paths != null) {
                    // This is a reference comparison: only the shared wildcard list instance
                    // matches all paths, while an equal list built elsewhere is treated as a list
                    // of prefixes.
                    if (paths != NetworkConfig.wildcardList) {
                        Iterator it = paths.iterator();
                        while (it.hasNext()) {
                            // For example, the prefix /api matches /api/v1 and also /apix, since a
                            // plain startsWith is used.
                            if (httpUrl.path().startsWith((String) it.next())) {
                                matched = true;
                                break;
                            }
                        }
                    } else {
                        matched = true;
                    }
                }
            }
        }
        if (matched) {
            RequestContext requestContext = taskHolder.task;
            PendingConnection pendingConnection = new PendingConnection(requestContext);
            // The pending connection is stored before submission so that ConnectionRunnable, which
            // reads the context at run time, starts this connection.
            taskHolder.task.connection = pendingConnection;
            // The backup-pool future is wrapped so the pending connection can
            // be cancelled.
            pendingConnection.cancellable = new CancellableConnection(ThreadPoolExecutorFactory.submitBackupTask(new ConnectionRunnable(taskHolder)));
            // For example, retryCount 1 and timeoutMillis 20000 arm the timeout at 40000 ms.
            // Time out after (retryCount + 1) * timeoutMillis
            requestContext.timeoutTask = ThreadPoolExecutorFactory.submitScheduledTask(new TimeoutRunnable(taskHolder, 0), (requestContext.config.retryCount + 1) * requestContext.config.timeoutMillis, TimeUnit.MILLISECONDS);
            requestCanceller = new RequestCanceller(taskHolder);
        } else {
            // On this route the timeout is armed later by InterceptorTask after its connection
            // runs, and an interceptor hand-off arms none.
            ThreadPoolExecutorFactory.submitPriorityTask(new InterceptorTask(taskHolder), ThreadPoolExecutorFactory.Priority.HIGH);
            requestCanceller = new RequestCanceller(taskHolder);
        }
        return new RequestFuture(requestCanceller);
    }

    @Override
    public final ConnectionImpl asyncSend(ParcelableRequest parcelableRequest) throws RemoteException {
        try {
            RequestConfig requestConfig = new RequestConfig(parcelableRequest, this.retryTimes, true);
            ConnectionImpl connectionImpl = new ConnectionImpl(requestConfig);
            connectionImpl.handle = new CancellableConnection(startRequest(new ConnectionListener(connectionImpl), requestConfig));
            return connectionImpl;
        } catch (Exception e) {
            // Any exception, including one from startRequest, is logged with the sequence number
            // and rethrown as a RemoteException carrying only the message, which drops the cause.
            ALog.e("anet.UnifiedNetworkDelegate", "asyncSend failed", parcelableRequest.seqNo, e, new Object[0]);
            throw new RemoteException(e.getMessage());
        }
    }
}

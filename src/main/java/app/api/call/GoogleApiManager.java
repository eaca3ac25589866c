/*
 * Process-wide coordinator that keeps one ClientConnection per ApiKey and funnels its work through
 * numbered messages handled on a single handler thread. Callers post messages, and handleMessage
 * creates or reconnects clients, queues calls, fails queued calls on connection errors or
 * sign-out, schedules idle checks and resume timeouts, and batches telemetry. The client map and
 * pendingRemovals are changed from handler-thread code, while signOutGeneration and isEnabled are
 * atomic or volatile for readers elsewhere. getInstance builds the singleton with the application
 * context, and the constructor posts message 6 so foreground tracking is set up on the handler
 * thread ahead of later messages.
 */
package app.api.call;

import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.wrappers.InstantApps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import api.ApiInstance;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Acts as the callback of its own handler, so every message posted to handler is processed by
 * handleMessage on the looper's thread.
 */
public final class GoogleApiManager implements Handler.Callback {
    /**
     * Starts true and is cleared in the constructor on devices that DeviceProperties reports as
     * auto. Being volatile, that write is seen by reads on other threads.
     */
    public volatile boolean isEnabled;
    public final GoogleApiAvailability availability;
    public final Context context;
    /**
     * Built over the looper given to the constructor with this object as callback. Every message
     * code below is dispatched through it.
     */
    @NotOnlyInitialized
    public final Handler handler;
    /**
     * Lazily created singleton, read and written inside getInstance while holding lock.
     */
    @Nullable
    @GuardedBy("lock")
    public static GoogleApiManager instance;
    public static final Object lock;
    /**
     * Delay used when scheduling idle checks (message 12). It is 10000 ms by default and is
     * switched between 10000 ms and 300000 ms by messages 1 and 6.
     */
    public long timeoutMillis;
    public final AtomicInteger clientIdGenerator;
    /**
     * Maps ApiKey to ClientConnection. It is written only from the handler thread, which is why the
     * constructor uses concurrency level 1.
     */
    public final ConcurrentHashMap clients;
    /**
     * Compared with the generation stamped on each ApiCallMessage. A mismatch for a sign-in client
     * means a sign-out happened after the call was created, so the call is failed instead of
     * queued.
     */
    public final AtomicInteger signOutGeneration;
    /**
     * Keys of clients that require sign-in, added by getOrCreateClient. Message 10 removes and
     * shuts down each of them, then clears the set.
     */
    public final ArraySet pendingRemovals;

    /**
     * If no resolution notification could be shown, posts message 5 with requestCode in arg1.
     * handleMessage then fails the queued calls of the client whose instanceId equals requestCode.
     */
    public final void handleConnectionFailure(@NonNull ConnectionResult result, int requestCode) {
        if (!startResolution(result, requestCode)) {
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(5, requestCode, 0, result));
        }
    }

    /**
     * Runs on the handler thread because it writes clients without further locking. It reuses the
     * existing connection for the key or creates one, and calls connect every time, including for
     * a record that already existed.
     */
    @WorkerThread
    public final ClientConnection<?> getOrCreateClient(ApiInstance<?> api) {
        ApiKey<?> apiKey = api.apiKey;
        ClientConnection record = (ClientConnection) clients.get(apiKey);
        if (record == null) {
            record = new ClientConnection<>(this, api);
            clients.put(apiKey, record);
        }
        // Sign-in clients are remembered so that a later message 10 can drop them.
        if (record.apiClient.requiresSignIn()) {
            pendingRemovals.add(apiKey);
        }
        record.connect();
        return record;
    }

    /**
     * Returns true when an error notification was posted, and false for instant apps or when no
     * resolution intent can be built. A false result makes handleConnectionFailure fail the
     * client's calls instead.
     */
    public final boolean startResolution(ConnectionResult result, int requestCode) {
        GoogleApiAvailability availability = this.availability;
        Context context = this.context;
        availability.getClass();
        boolean instantApp;
        // Cached check whether the app runs as an instant app. The cached answer is reused only
        // for the same application context object; from API 26 the PackageManager answers, older
        // versions probe for the instant-apps runtime class.
        instantApp = InstantApps.isInstantApp(context);
        if (instantApp) {
            return false;
        }
        PendingIntent pendingIntent;
        // The result's own PendingIntent is used only when result.getErrorCode() is not SUCCESS and an
        // intent is present. Otherwise one is built from the availability helper.
        if (result.getErrorCode() != ConnectionResult.SUCCESS && result.getResolution() != null) {
            pendingIntent = result.getResolution();
        } else {
            // A null intent means there is nothing to show, so false is returned and the caller
            // falls back to message 5.
            Intent intent = availability.getErrorResolutionIntent(context, result.getErrorCode(), null);
            if (intent == null) {
                return false;
            } else {
                // FLAG_IMMUTABLE exists only from API 23 (M), so it is added only there.
                // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new
                // extras.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0) | PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        int errorCode = result.getErrorCode();
        // The wrapper intent targets GoogleApiActivity and carries the resolution PendingIntent,
        // requestCode as failing_client_id (the same id message 5 matches against instanceId) and
        // notify_manager set to true.
        Intent intent = new Intent(context, GoogleApiActivity.class);
        intent.putExtra("pending_intent", pendingIntent);
        intent.putExtra("failing_client_id", requestCode);
        intent.putExtra("notify_manager", true);
        // The outer PendingIntent is FLAG_MUTABLE from API 31 (S), where an explicit mutability
        // flag is required. The notification reuses the original error code with this wrapper as
        // its resolution.
        availability.showErrorNotification(context, new ConnectionResult(errorCode, PendingIntent.getActivity(context, 0, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0) | PendingIntent.FLAG_UPDATE_CURRENT)));
        return true;
    }


    public GoogleApiManager(Context context, Looper looper) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Default idle timeout of 10000 ms, kept until message 1 or message 6 changes it.
        this.timeoutMillis = 10000L;
        this.clientIdGenerator = new AtomicInteger(1);
        this.signOutGeneration = new AtomicInteger(0);
        this.clients = new ConcurrentHashMap(5, 0.75f, 1);
        this.pendingRemovals = new ArraySet();
        pendingCallbacks = new ArraySet();
        this.isEnabled = true;
        this.context = context;
        handler = new Handler(looper, this);
        this.availability = availability;
        this.configCache = new SparseIntArray();
        // On auto devices isEnabled is left false.
        if (DeviceProperties.isAuto(context)) {
            this.isEnabled = false;
        }
        // Sent last, after every field is assigned, because the handler thread may process message
        // 6 before the constructor returns.
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(6));
    }

    @GuardedBy("lock")
    public final ArraySet pendingCallbacks;


    /**
     * Creation and return both run under lock, so concurrent first calls build a single manager.
     * The application context is stored rather than the caller's context, and the looper comes
     * from the shared thread of GmsClientSupervisor.
     */
    @NonNull
    public static GoogleApiManager getInstance(@NonNull Context context) {
        synchronized (lock) {
            if (instance == null) {
                Looper looper = GmsClientSupervisor.getOrStartHandlerThread().getLooper();
                instance = new GoogleApiManager(context.getApplicationContext(), looper);
            }
            return instance;
        }
    }

    public static final Status notSignedInStatus;
    /**
     * Failure given to calls whose stamped sign-out generation no longer matches
     * signOutGeneration, in message codes 4, 8 and 13.
     */
    @NonNull
    public static final Status signOutInProgressStatus;

    /**
     * Runs on the handler thread and returns false for codes not listed, so the Handler falls back
     * to its own handling. Codes: 1 timeout choice, 3 reconnect all, 4, 8 and 13 enqueue a call, 5
     * fail a client's calls, 6 foreground tracking, 7 ensure a client, 9 resume retry, 10 drop
     * sign-in clients, 11 resume timeout, 12 idle check, 15 and 16 feature requests, 17 and 18
     * telemetry, and 19 re-enable config checks.
     */
    @Override
    @WorkerThread
    public final boolean handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1:
                // true picks 10000 ms and false picks 300000 ms (5 min). Pending idle checks are
                // then replaced by one per client with the new delay.
                this.timeoutMillis = ((Boolean) message.obj).booleanValue() ? 10000L
                        : 300000L;
                // Removing the old messages first keeps each client from getting two idle checks,
                // one of them at the old delay.
                this.handler.removeMessages(12);
                for (Object key : this.clients.keySet()) {
                    Handler handler = this.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(12, key),
                            this.timeoutMillis);
                }
                break;
            case 2:
                ((ClientStatusRequest) message.obj).getClass();
                throw null;
            case 3:
                // Reconnects every client after discarding its stored lastConnectionResult, so no
                // earlier failure is kept on the record.
                Iterator it = this.clients.values().iterator();
                while (it.hasNext()) {
                    ClientConnection record = (ClientConnection) it.next();
                    // Asserts that this runs on the manager's handler thread, the thread that
                    // changes connection state.
                    Preconditions.checkHandlerThread(record.manager.handler);
                    record.lastConnectionResult = null;
                    record.connect();
                }
                break;
            case 7:
                getOrCreateClient((ApiInstance) message.obj);
                break;
            case 4:
            case 8:
            case 13:
                // The client is looked up or created, then the call is queued unless the client
                // needs sign-in and signOutGeneration has moved past the message's generation. For
                // example, a call stamped 2 after a sign-out raised the counter to 3 fails with
                // signOutInProgressStatus, and the connection is shut down.
                ApiCallMessage obj = (ApiCallMessage) message.obj;
                ClientConnection callRecord = (ClientConnection) this.clients.get(obj.api.apiKey);
                if (callRecord == null) {
                    callRecord = getOrCreateClient(obj.api);
                }
                if (!callRecord.apiClient.requiresSignIn() || this.signOutGeneration
                        .get() == obj.signOutGeneration) {
                    callRecord.enqueue(obj.call);
                } else {
                    obj.call.setFailure(signOutInProgressStatus);
                    callRecord.shutdown();
                }
                break;
            case 5:
                // arg1 holds the requestCode from handleConnectionFailure. The loop stops at the
                // first client whose instanceId matches, or ends with null.
                int clientId = message.arg1;
                ConnectionResult connectionResult = (ConnectionResult) message.obj;
                Iterator clientIterator = this.clients.values().iterator();
                ClientConnection failedRecord;
                while (true) {
                    if (clientIterator.hasNext()) {
                        failedRecord = (ClientConnection) clientIterator.next();
                        if (failedRecord.instanceId == clientId) {
                            break;
                        }
                    } else {
                        failedRecord = null;
                        break;
                    }
                }
                if (failedRecord != null) {
                    // For a result.getErrorCode() of CANCELED, the calls fail with API_NOT_CONNECTED and a
                    // message saying resolution was canceled. Any other value uses createUnavailableStatus.
                    if (connectionResult.getErrorCode() != ConnectionResult.CANCELED) {
                        failedRecord.failCalls(createUnavailableStatus(failedRecord.apiKey, connectionResult));
                    } else {
                        GoogleApiAvailability apiAvailability = this.availability;
                        int errorCode = connectionResult.getErrorCode();
                        apiAvailability.getClass();
                        // The capacity only presizes the builder, which grows if needed;
                        // String.valueOf turns a null message into the text null.
                        StringBuilder sb = new StringBuilder(
                                69 + String.valueOf(apiAvailability.getErrorString(errorCode)).length()
                                        + String.valueOf(connectionResult.getErrorMessage()).length());
                        sb.append(
                                "Error resolution was canceled by the user, original error message: ");
                        sb.append(apiAvailability.getErrorString(errorCode));
                        sb.append(": ");
                        sb.append(connectionResult.getErrorMessage());
                        failedRecord.failCalls(new
                                Status(CommonStatusCodes.API_NOT_CONNECTED, sb.toString()));
                    }
                } else {
                    // No client matched, for example because message 10 removed it before the
                    // failure arrived. The wtf log carries a fresh Exception for its stack trace.
                    StringBuilder sb = new StringBuilder(76);
                    sb.append("Could not find API instance ");
                    sb.append(clientId);
                    sb.append(" while trying to fail enqueued calls.");
                    Log.wtf("GoogleApiManager", sb.toString(),
                            new Exception());
                }
                break;
            case 6:
                // Lifecycle callbacks can be registered only on an Application, so any other
                // application context skips foreground tracking.
                if (this.context.getApplicationContext() instanceof Application) {
                    Application application = (Application) this.context.getApplicationContext();
                    ForegroundDetector detector = ForegroundDetector.instance;
                    // The running flag is checked and set under the detector's monitor, so the
                    // callbacks are registered once per process even with several managers.
                    synchronized (detector) {
                        if (!detector.running) {
                            application.registerActivityLifecycleCallbacks(
                                    detector);
                            application.registerComponentCallbacks(detector);
                            detector.running = true;
                        }
                    }
                    // Each manager adds its own BackgroundStateListener, even when the detector
                    // was already running.
                    detector.addListener(new BackgroundStateListener(this));
                    AtomicBoolean stateChecked = detector.hasBeenForegrounded;
                    boolean checked = stateChecked.get();
                    AtomicBoolean inBackground = detector.inBackground;
                    // The background state is probed only once. getAndSet makes sure a single
                    // thread applies the result, and an importance above IMPORTANCE_FOREGROUND marks the
                    // process as backgrounded.
                    if (!checked) {
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        android.app.ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        if (!stateChecked.getAndSet(true)
                                && runningAppProcessInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            inBackground.set(true);
                        }
                    }
                    // In the foreground the idle timeout becomes 300000 ms, and in the background
                    // it stays at 10000 ms.
                    if (!inBackground.get()) {
                        this.timeoutMillis = 300000L;
                        break;
                    }
                }
                break;
            case 12:
                // Idle check for one client. Keys removed after the check was scheduled are
                // ignored.
                if (this.clients.containsKey(message.obj)) {
                    ((ClientConnection) this.clients.get(message.obj)).checkIdle(true);
                }
                break;
            case 10:
                // Shuts down and forgets every client that getOrCreateClient marked in
                // pendingRemovals. Keys that no longer have a record are skipped, and the set is
                // emptied afterwards.
                for (Object key : this.pendingRemovals) {
                    ClientConnection removedRecord = (ClientConnection) this.clients.remove(key);
                    if (removedRecord != null) {
                        removedRecord.shutdown();
                    }
                }
                this.pendingRemovals.clear();
                break;
            case 11:
                // Resume timeout. It acts only while the client is still resuming. Its pending
                // messages 9 and 11 are cancelled and resuming is cleared before the calls fail,
                // so no retry fires after the disconnect.
                if (this.clients.containsKey(message.obj)) {
                    ClientConnection record = (ClientConnection) this.clients.get(message.obj);
                    Preconditions.checkHandlerThread(record.manager.handler);
                    if (record.resuming) {
                        if (record.resuming) {
                            GoogleApiManager googleApiManager = record.manager;
                            ApiKey apiKey = record.apiKey;
                            googleApiManager.handler.removeMessages(11, apiKey);
                            googleApiManager.handler.removeMessages(9, apiKey);
                            record.resuming = false;
                        }
                        // An availability status of SERVICE_UPDATING selects RECONNECTION_TIMED_OUT_DURING_UPDATE,
                        // and anything else selects RECONNECTION_TIMED_OUT. Queued calls fail, then the
                        // client disconnects.
                        Status status = record.manager.availability.isGooglePlayServicesAvailable(record.manager.context) == ConnectionResult.SERVICE_UPDATING ?
                                new Status(CommonStatusCodes.RECONNECTION_TIMED_OUT_DURING_UPDATE,
                                        "Connection timed out waiting for Google Play services update to complete.") : new Status(CommonStatusCodes.RECONNECTION_TIMED_OUT, "API failed to connect while resuming due to an unknown error.");
                        record.failCalls(status);
                        record.apiClient.disconnect("Timing out connection while resuming.");
                    }
                }
                break;
            case 9:
                // Resume retry. It reconnects only while the client is still resuming, and is
                // ignored otherwise.
                if (this.clients.containsKey(message.obj)) {
                    ClientConnection record = (ClientConnection) this.clients.get(message.obj);
                    Preconditions.checkHandlerThread(record.manager.handler);
                    if (record.resuming) {
                        record.connect();
                        break;
                    }
                }
                break;
            case 14:
                ((SignInListenerMessage) message.obj).getClass();
                if (this.clients.containsKey(null)) {
                    ((ClientConnection) this.clients.get(null)).checkIdle(false);
                    throw null;
                }
                throw null;
            case 15:
                // Feature request retry, handled only while the request is still registered with
                // its client. It does nothing while the client is resuming, connects a
                // disconnected client, or processes the queue of a connected one.
                FeatureRequest featureRequest = (FeatureRequest) message.obj;
                if (this.clients.containsKey(featureRequest.apiKey)) {
                    ClientConnection requestRecord = (ClientConnection) this.clients.get(featureRequest.apiKey);
                    if (requestRecord.featureRequests.contains(featureRequest)) {
                        if (requestRecord.resuming) {
                            break;
                        } else if (!requestRecord.apiClient.isConnected()) {
                            requestRecord.connect();
                        } else {
                            requestRecord.processQueue();
                        }
                    }
                }
                break;
            case 16:
                // Feature request expiry, handled only when the request was still registered. Its
                // pending messages 15 and 16 are dropped, and every queued BaseApiCall whose
                // required features include the feature is removed and failed with
                // UnsupportedApiCallException.
                FeatureRequest removedRequest = (FeatureRequest) message.obj;
                if (this.clients.containsKey(removedRequest.apiKey)) {
                    ClientConnection featureRecord = (ClientConnection) this.clients.get(removedRequest.apiKey);
                    if (featureRecord.featureRequests.remove(removedRequest)) {
                        featureRecord.manager.handler.removeMessages(15, removedRequest);
                        featureRecord.manager.handler.removeMessages(16, removedRequest);
                        Feature feature = removedRequest.feature;
                        // Matches are collected first and removed in a second pass, so callQueue
                        // is not changed while its iterator is in use.
                        ArrayList matchingCalls = new ArrayList(featureRecord.callQueue.size());
                        Iterator queueIterator = featureRecord.callQueue.iterator();
                        while (queueIterator.hasNext()) {
                            CallDispatcher queuedCall = (CallDispatcher) queueIterator.next();
                            Feature[] requiredFeatures;
                            if ((queuedCall instanceof BaseApiCall) && (requiredFeatures = ((BaseApiCall) queuedCall).getRequiredFeatures(featureRecord)) != null) {
                                boolean matches = false;
                                for (Feature requiredFeature : requiredFeatures) {
                                    if (Objects.equal(requiredFeature, feature)) {
                                        matches = true;
                                        break;
                                    }
                                }
                                if (matches) {
                                    matchingCalls.add(queuedCall);
                                }
                            }
                        }
                        int matchingCount = matchingCalls.size();
                        for (int callIndex = 0; callIndex < matchingCount; callIndex++) {
                            CallDispatcher unsupportedCall = (CallDispatcher) matchingCalls.get(callIndex);
                            featureRecord.callQueue.remove(unsupportedCall);
                            unsupportedCall.setException(new UnsupportedApiCallException(feature));
                        }
                    }
                }
                break;
            case 17:
                // Flushes the batched telemetry. It is logged when its zaa() value is above zero or the
                // config check allows it, and it is cleared either way.
                TelemetryData batch = this.pendingTelemetryData;
                if (batch != null) {
                    if (batch.zaa() > 0 ||
                            isConfigAllowed()) {
                        if (this.telemetryLogger == null) {
                            this.telemetryLogger = TelemetryLogging.getClient(this.context, TelemetryLoggingOptions.builder().build());
                        }
                        this.telemetryLogger.log(batch);
                    }
                    this.pendingTelemetryData = null;
                    break;
                }
                break;
            case 18:
                TelemetryRequest telemetryRequest = (TelemetryRequest) message.obj;
                telemetryRequest.getClass();
                long delayMillis = 0L;
                // The delay is zero, so the telemetry is logged at once
                if (0L == delayMillis) {
                    // A one-element invocations array holding null is wrapped in a TelemetryData
                    // with 0 as its first argument and logged at once. The logging client is
                    // created on first use.
                    MethodInvocation[] invocations = new MethodInvocation[1];
                    TelemetryData telemetryData = new
                            TelemetryData(0, Arrays.asList(invocations));
                    if (this.telemetryLogger == null) {
                        this.telemetryLogger = TelemetryLogging.getClient(this.context, TelemetryLoggingOptions.builder().build());
                    }
                    this.telemetryLogger.log(telemetryData);
                    break;
                } else {
                    TelemetryData pendingBatch = this.pendingTelemetryData;
                    if (pendingBatch != null) {
                        List<MethodInvocation> methodInvocations = pendingBatch.zab();
                        int i = pendingBatch.zaa();
                        telemetryRequest.getClass();
                        boolean appendToPending = false;
                        if (i == 0) {
                            if (methodInvocations != null) {
                                int invocationCount = methodInvocations.size();
                                telemetryRequest.getClass();
                                if (invocationCount < 0) {
                                    appendToPending = true;
                                }
                            } else {
                                appendToPending = true;
                            }
                        }
                        if (appendToPending) {
                            pendingBatch =
                                    this.pendingTelemetryData;
                            telemetryRequest.getClass();
                            // zac creates the list when it is still null, then adds.
                            pendingBatch.zac(null);
                        } else {
                            this.handler.removeMessages(17);
                            TelemetryData batchToFlush = this.pendingTelemetryData;
                            if (batchToFlush != null) {
                                if (batchToFlush.zaa() > 0 || isConfigAllowed()) {
                                    if (this.telemetryLogger == null) {
                                        this.telemetryLogger = TelemetryLogging.getClient(this.context, TelemetryLoggingOptions.builder().build());
                                    }
                                    this.telemetryLogger.log(batchToFlush);
                                }
                                this.pendingTelemetryData = null;
                            }
                        }
                    }
                    if (this.pendingTelemetryData == null) {
                        ArrayList batchedInvocations = new ArrayList();
                        telemetryRequest.getClass();
                        batchedInvocations.add(null);
                        telemetryRequest.getClass();
                        this.pendingTelemetryData =
                                new TelemetryData(0, batchedInvocations);
                        Handler handler = this.handler;
                        Message flushMessage = handler.obtainMessage(17);
                        telemetryRequest.getClass();
                        handler.sendMessageDelayed(flushMessage, delayMillis);
                        break;
                    }
                }
                break;
            case 19:
                // Clears disabled, so isConfigAllowed looks at the config cache again.
                this.disabled = false;
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * When true, isConfigAllowed returns false at once. Message 19 resets it.
     */
    public boolean disabled;

    /**
     * Created on first log with default options and reused afterwards by messages 17 and 18.
     */
    @Nullable
    public TelemetryLoggingClient telemetryLogger;

    /**
     * Decides whether a batch whose zaa() is not above zero may still be logged.
     */
    @WorkerThread
    public final boolean isConfigAllowed() {
        RootTelemetryConfigManager rootTelemetryConfigManager;
        if (this.disabled) {
            return false;
        }
        // The shared RootTelemetryConfigManager is created lazily under its class lock.
        rootTelemetryConfigManager = RootTelemetryConfigManager.getInstance();
        rootTelemetryConfigManager.getClass();
        // A missing entry gives the -1 default. For example, with an empty cache -1 is returned
        // and logging is allowed; a stored 0 also allows it, and any other stored value blocks it.
        int configState = this.configCache.get(203400000, -1);
        if (configState == -1 || configState == 0) {
            return true;
        }
        return false;
    }


    /**
     * Starts empty, so lookups return the -1 default until entries are put.
     */
    public final SparseIntArray configCache;
    /**
     * Batch waiting for message 17 to flush it. It is null when nothing is pending.
     */
    @Nullable
    public TelemetryData pendingTelemetryData;


    /**
     * Builds an API_NOT_CONNECTED status that keeps the ConnectionResult and names the API from
     * apiKey.api.zad(), for example "API: X is not available on this device. Connection failed
     * with: <result>".
     */
    public static Status createUnavailableStatus(ApiKey<?> apiKey, ConnectionResult connectionResult) {
        String apiName = apiKey.api.zad();
        String resultText = String.valueOf(connectionResult);
        StringBuilder sb = new StringBuilder(String.valueOf(apiName).length() + 63 + resultText.length());
        sb.append("API: ");
        sb.append(apiName);
        sb.append(" is not available on this device. Connection failed with: ");
        sb.append(resultText);
        return new Status(connectionResult, sb.toString(), CommonStatusCodes.API_NOT_CONNECTED);
    }

    static {
        signOutInProgressStatus = new
                Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Sign-out occurred while this API call was in progress.");
        notSignedInStatus = new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                "The user must be signed in to make this API call.");
        // lock is created in the static initializer, before any getInstance call can synchronize
        // on it.
        lock = new Object();
    }
}

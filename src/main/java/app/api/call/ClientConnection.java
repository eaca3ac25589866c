package app.api.call;

import android.os.DeadObjectException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import api.ApiInstance;

/**
 * A client of one API and the listeners registered on it, each under its key. GoogleApiManager
 * keeps one per API key and drives it on its handler thread: calls wait in callQueue until the
 * client is connected.
 */
public final class ClientConnection<O extends Api.ApiOptions> implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public final Api.Client apiClient;
    public final Map<ListenerKey<?>, ListenerRegistration> listenerRegistrations = new HashMap<>();
    public final GoogleApiManager manager;
    public final ApiKey<O> apiKey;
    /**
     * Names this record in message 5, where a failed connection's request code picks the client.
     */
    public final int instanceId;
    @Nullable
    public ConnectionResult lastConnectionResult;
    /**
     * True while the client reconnects after a Play services update; message 11 times it out.
     */
    public boolean resuming;
    public final List<FeatureRequest> featureRequests = new ArrayList<>();
    public final Queue<CallDispatcher> callQueue = new LinkedList<>();

    public ClientConnection(GoogleApiManager manager, ApiInstance<O> api) {
        this.manager = manager;
        this.apiKey = api.apiKey;
        this.apiClient = api.client;
        this.instanceId = manager.clientIdGenerator.getAndIncrement();
    }

    /**
     * Binds the client unless it is already connected or connecting.
     */
    @WorkerThread
    public final void connect() {
        Preconditions.checkHandlerThread(manager.handler);
        if (apiClient.isConnected() || apiClient.isConnecting()) {
            return;
        }
        apiClient.connect(this);
    }

    @Override
    public final void onReportServiceBinding(@NonNull ConnectionResult result) {
        // The client may report from its own thread, so the outcome is handled on the manager's.
        manager.handler.post(() -> {
            if (result.isSuccess()) {
                lastConnectionResult = null;
                processQueue();
            } else {
                lastConnectionResult = result;
                manager.handleConnectionFailure(result, instanceId);
            }
        });
    }

    /**
     * Queues the call; it runs at once when the client is connected, else once it connects.
     */
    @WorkerThread
    public final void enqueue(CallDispatcher call) {
        Preconditions.checkHandlerThread(manager.handler);
        callQueue.add(call);
        if (apiClient.isConnected()) {
            processQueue();
        } else {
            connect();
        }
    }

    /**
     * Runs the queued calls in order while the client stays connected. A call that needs a
     * feature the client lacks fails instead.
     */
    @WorkerThread
    public final void processQueue() {
        Preconditions.checkHandlerThread(manager.handler);
        while (apiClient.isConnected() && !callQueue.isEmpty()) {
            CallDispatcher call = callQueue.poll();
            Feature missing = missingFeature(call);
            if (missing != null) {
                call.setException(new UnsupportedApiCallException(missing));
                continue;
            }
            try {
                call.dispatch(this);
            } catch (DeadObjectException e) {
                apiClient.disconnect("DeadObjectException thrown while running ApiCallRunner.");
                return;
            }
        }
        // The idle check (message 12) comes after the manager's delay without new calls.
        if (apiClient.isConnected()) {
            manager.handler.removeMessages(12, apiKey);
            manager.handler.sendMessageDelayed(manager.handler.obtainMessage(12, apiKey), manager.timeoutMillis);
        }
    }

    @Nullable
    private Feature missingFeature(CallDispatcher call) {
        if (!(call instanceof BaseApiCall) || !((BaseApiCall) call).requiresFeatureCheck(this)) {
            return null;
        }
        Feature[] required = ((BaseApiCall) call).getRequiredFeatures(this);
        if (required == null) {
            return null;
        }
        Feature[] available = apiClient.getAvailableFeatures();
        for (Feature feature : required) {
            boolean offered = false;
            for (Feature availableFeature : available) {
                if (availableFeature.getName().equals(feature.getName())
                        && availableFeature.getVersion() >= feature.getVersion()) {
                    offered = true;
                    break;
                }
            }
            if (!offered) {
                return feature;
            }
        }
        return null;
    }

    /**
     * Fails every queued call with the status and empties the queue.
     */
    @WorkerThread
    public final void failCalls(Status status) {
        Preconditions.checkHandlerThread(manager.handler);
        for (CallDispatcher call : callQueue) {
            call.setFailure(status);
        }
        callQueue.clear();
    }

    /**
     * After a sign-out: queued calls fail, the listeners are dropped and the client disconnects.
     */
    @WorkerThread
    public final void shutdown() {
        Preconditions.checkHandlerThread(manager.handler);
        failCalls(GoogleApiManager.signOutInProgressStatus);
        listenerRegistrations.clear();
        apiClient.disconnect();
    }

    /**
     * Disconnects a connected client that has no queued calls and no listeners. One that still
     * has listeners is checked again after the manager's delay when reschedule is true.
     */
    @WorkerThread
    public final void checkIdle(boolean reschedule) {
        Preconditions.checkHandlerThread(manager.handler);
        if (!apiClient.isConnected() || !callQueue.isEmpty()) {
            return;
        }
        if (listenerRegistrations.isEmpty()) {
            apiClient.disconnect("Timing out service connection.");
        } else if (reschedule) {
            manager.handler.sendMessageDelayed(manager.handler.obtainMessage(12, apiKey), manager.timeoutMillis);
        }
    }
}

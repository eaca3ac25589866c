/*
 * Tracks outstanding BasePendingResult and TaskCompletionSource objects, each with a Boolean flag,
 * in weakly keyed synchronized maps. cancelPending fails the flagged entries, or every entry when
 * includeAll is set, with the given Status.
 */
package app.api.call;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import tasks.TaskCompletionSource;

public final class PendingResultTracker {

    public final Map<BasePendingResult<?>, Boolean> pendingResults;
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks;

    public PendingResultTracker() {
        // Weak keys let results that are no longer referenced elsewhere drop out. The synchronized
        // wrapper guards single operations but not iteration, which is why cancelPending copies
        // under the map's lock.
        pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
        pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public final void cancelPending(boolean includeAll, Status status) {
        Map<BasePendingResult<?>, Boolean> resultsSnapshot;
        Map<TaskCompletionSource<?>, Boolean> tasksSnapshot;
        // Snapshots are taken under each map's own lock, so listeners such as PendingResultRemover
        // can remove entries while failures are delivered, without breaking the loops below.
        synchronized (pendingResults) {
            resultsSnapshot = new HashMap<>(pendingResults);
        }

        synchronized (pendingTasks) {
            tasksSnapshot = new HashMap<>(pendingTasks);
        }

        for (Map.Entry entry : resultsSnapshot.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry : tasksSnapshot.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
            }
        }
    }
}

/*
 * Task-based call that removes a listener registration from a client connection by key and
 * completes its Boolean task. When no registration exists for the key, the task is completed with
 * false under the task lock and its listeners are then notified. Registration-state tracking does
 * nothing for this call.
 */
package app.api.call;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import tasks.Task;
import tasks.TaskCompletionSource;

public final class ListenerRemovalCall extends TaskApiCall<Boolean> {

  public final ListenerKey<?> listenerKey;

  public ListenerRemovalCall(ListenerKey<?> listenerKey, TaskCompletionSource<Boolean> taskCompletionSource) {
    super(taskCompletionSource);
    this.listenerKey = listenerKey;
  }

  @Override
  public final void doExecute(ClientConnection<?> client) throws RemoteException {
    if (client.listenerRegistrations.remove(this.listenerKey) == null) {
       Task<Boolean> task = super.taskCompletionSource.task;
       synchronized (task.lock) {
           // An already-completed task is left unchanged, so its result is never overwritten and
           // its listeners are not notified a second time.
           if (task.completed) {
               return;
           }
           task.completed = true;
           task.result = Boolean.FALSE;
       }
       // Listeners are notified only after the task lock has been released.
       task.listeners.notifyCompletion(task);
    } else {
      throw null;
    }
  }

  @Override
  public final void setRegistrationState(@NonNull PendingResultTracker tracker, boolean isRegistered) {}

  @Nullable
  @Override
  public final Feature[] getRequiredFeatures(ClientConnection<?> client) {
    if (client.listenerRegistrations.get(this.listenerKey) != null) {
      throw null;
    }
    return null;
  }

  @Override
  public final boolean requiresFeatureCheck(ClientConnection<?> client) {
    if (client.listenerRegistrations.get(this.listenerKey) != null) {
      throw null;
    }
    return false;
  }
}

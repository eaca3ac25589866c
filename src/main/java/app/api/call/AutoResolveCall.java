/*
 * Dispatches a feature-aware API call whose outcome is delivered through a task completion source,
 * passing type code 2 to the base class. Construction rejects methods that allow a feature subset.
 * Dispatch runs the method against the client's API client. A remote failure becomes an
 * ApiException or ResolvableApiException on the task, while a dead-object error propagates to the
 * caller. Registering with a tracker records the task as pending and adds a main-thread listener
 * that removes it from the tracker once the task completes.
 */
package app.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

import tasks.CompletionCallback;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public final class AutoResolveCall<ResultT> extends BaseApiCall {
  public final StatusExceptionMapper autoResolver;
  public final TaskCompletionSource<ResultT> taskCompletionSource;
  public final FeatureApiCall<Object, ResultT> method;

  public AutoResolveCall(
      FeatureApiCall method,
      TaskCompletionSource taskCompletionSource,
      StatusExceptionMapper autoResolver) {
    super(2);
    this.taskCompletionSource = taskCompletionSource;
    this.method = method;
    this.autoResolver = autoResolver;
    // Only methods with allowSubset false are accepted; a true value falls through to the
    // exception below.
    if (!method.allowSubset) {
      return;
    }
    throw new IllegalArgumentException(
        "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
  }

  @Override
  public final void setFailure(@NonNull Status status) {
    ApiException apiException;
    // A status with a resolution becomes a ResolvableApiException; otherwise a plain
    // ApiException.
    if (status.hasResolution()) {
      apiException = new ResolvableApiException(status);
    } else {
      apiException = new ApiException(status);
    }
    taskCompletionSource.setException(apiException);
  }

  @Override
  public final void setException(@NonNull RuntimeException runtimeException) {
    taskCompletionSource.setException(runtimeException);
  }

  @Override
  public final boolean requiresFeatureCheck(ClientConnection<?> client) {
    // Returns the method's allowSubset flag, which the constructor required to be false.
    return method.allowSubset;
  }

  @Nullable
  @Override
  public final Feature[] getRequiredFeatures(ClientConnection<?> client) {
    return method.features;
  }

  @Override
  public final void setRegistrationState(@NonNull PendingResultTracker tracker, boolean isRegistered) {
     tracker.pendingTasks.put(this.taskCompletionSource, Boolean.valueOf(isRegistered));
     Task<ResultT> task = taskCompletionSource.task;
     PendingResultRemover remover = new PendingResultRemover(tracker, this.taskCompletionSource);
     task.listeners.addListener(new CompletionCallback<>(TaskExecutors.MAIN_THREAD, remover));
     task.flushIfComplete();
  }

  @Override
  public final void dispatch(ClientConnection<?> client) throws android.os.DeadObjectException {
    try {
      method.doExecute(client.apiClient, taskCompletionSource);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e) {
      setFailure(CallDispatcher.statusFromRemoteException(e));
    } catch (RuntimeException e) {
      taskCompletionSource.setException(e);
    }
  }
}

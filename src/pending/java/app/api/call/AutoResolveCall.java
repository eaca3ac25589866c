package app.api.call;

import errors.ExceptionMapper;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import api.ApiDefinition;
import api.ResolvableStatusException;
import api.StatusException;

import tasks.ExecutorCompleteListener;
import tasks.MainThreadExecutor;
import tasks.TaskImpl;
import tasks.TaskSource;
import tasks.TaskExecutorHolder;

/**
 * Runs an ApiMethod against a connected client and reports its result through a TaskSource.
 */
public final class AutoResolveCall<ResultT> extends BaseApiCall {
  public final ExceptionMapper autoResolver;
  public final TaskSource<ResultT> taskCompletionSource;
  public final FeatureApiCall<Object, ResultT> method;

  public AutoResolveCall(
      ApiMethod result,
      TaskSource taskCompletionSource,
      ExceptionMapper autoResolver) {
    super(2);
    this.taskCompletionSource = taskCompletionSource;
    this.method = result;
    this.autoResolver = autoResolver;
    // Only methods with allowSubset unset are accepted; any other method is rejected when
    // constructed.
    if (!result.allowSubset) {
      return;
    }
    throw new IllegalArgumentException(
        "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
  }

  @Override
  public final void setFailure(@NonNull Status status) {
    StatusException apiException;
    // A status with O_5 set becomes a ResolvableStatusException; otherwise a plain
    // StatusException.
    if (status.O_5 != null) {
      apiException = new ResolvableStatusException(status);
    } else {
      apiException = new StatusException(status);
    }
    taskCompletionSource.setException(apiException);
  }

  @Override
  public final void setException(@NonNull RuntimeException runtimeException) {
    taskCompletionSource.setException(runtimeException);
  }

  @Override
  public final boolean requiresFeatureCheck(ClientConnection<?> client) {
    return method.allowSubset;
  }

  @Nullable
  @Override
  public final Feature[] getRequiredFeatures(ClientConnection<?> client) {
    return method.features;
  }

  @Override
  public final void setRegistrationState(@NonNull PendingResultTracker tracker, boolean isRegistered) {
     // The task is recorded in the tracker with its registration flag. A PendingResultRemover then
     // runs on the main-thread executor once the task completes.
     tracker.pendingTasks.put(this.taskCompletionSource, Boolean.valueOf(isRegistered));
     TaskImpl<ResultT> task = taskCompletionSource.task;
     PendingResultRemover remover = new PendingResultRemover(tracker, this.taskCompletionSource);
     MainThreadExecutor executor = TaskExecutorHolder.mainThread;
     task.listenerQueue.add(new ExecutorCompleteListener<>(executor, remover));
     // If the task has already completed, flushing here still runs the listener just added.
     task.flushIfComplete();
  }

  @Override
  public final void dispatch(ClientConnection<?> client) throws android.os.DeadObjectException {
    // Unlike TaskApiCall, a DeadObjectException is rethrown without failing the task first.
    try {
      method.doExecute((ApiDefinition.Client) client.apiClient, taskCompletionSource);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e2) {
      setFailure(CallDispatcher.statusFromRemoteException(e2));
    } catch (RuntimeException e3) {
      taskCompletionSource.setException(e3);
    }
  }
}

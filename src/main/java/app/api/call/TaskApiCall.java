/*
 * Base for calls that report their outcome through a task completion source, passing type code 4
 * to the base class. Subclasses implement doExecute. Dispatch runs it and turns remote failures
 * into ApiException results on the task, while runtime exceptions are set on the task directly.
 */
package app.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;

import tasks.TaskCompletionSource;

public abstract class TaskApiCall<T> extends BaseApiCall {
  public final TaskCompletionSource<T> taskCompletionSource;

  public TaskApiCall(TaskCompletionSource taskCompletionSource) {
    super(4);
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void setFailure(@NonNull Status status) {
    this.taskCompletionSource.setException(new ApiException(status));
  }

  @Override
  public final void setException(@NonNull RuntimeException runtimeException) {
    this.taskCompletionSource.setException(runtimeException);
  }

  @Override
  public final void dispatch(ClientConnection<?> client) throws DeadObjectException {
    try {
      doExecute(client);
    } catch (DeadObjectException e) {
      setFailure(CallDispatcher.statusFromRemoteException(e));
      throw e;
    } catch (RemoteException e) {
      setFailure(CallDispatcher.statusFromRemoteException(e));
    } catch (RuntimeException e) {
      this.taskCompletionSource.setException(e);
    }
  }

  public abstract void doExecute(ClientConnection<?> client) throws RemoteException;
}

/*
 * Completes a Task with a result or an exception, changing its state under the task's lock and
 * notifying its listeners after the lock is released. The token constructor also attaches a
 * success listener, run on the direct executor, to the token's task; that listener marks this
 * source's task successful with no result if it is still open.
 */
package tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new Task<>();

    public TaskCompletionSource(@NonNull TaskCompletionToken taskCompletionToken) {
        CompletionHandler completionHandler = new CompletionHandler(this);
        taskCompletionToken.getClass();
        TaskSuccessListener successListener = new TaskSuccessListener(completionHandler);
        Task<Void> task = taskCompletionToken.task;
        task.listeners.addListener(new CompletionCallback<Void>(TaskExecutors.DIRECT_EXECUTOR, successListener));
        task.flushIfComplete();
    }

    public final void setException(@NonNull Exception exception) {
        Task<TResult> task = this.task;
        task.getClass();
        synchronized (task.lock) {
            // Unlike trySetException, this path calls checkNotCompleted instead of returning
            // quietly when the task is already complete.
            task.checkNotCompleted();
            task.completed = true;
            task.exception = exception;
        }
        task.listeners.notifyCompletion(task);
    }

    public final void trySetException(@NonNull Exception exception) {
        Task<TResult> task = this.task;
        task.getClass();
        // A null exception throws before any state changes.
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (task.lock) {
            // A task already completed by any path, including the token's success listener, is
            // left unchanged and its listeners are not notified again.
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exception;
        }
        task.listeners.notifyCompletion(task);
    }

    public final void setResult(@Nullable TResult result) {
        Task<TResult> task = this.task;
        synchronized (task.lock) {
            task.checkNotCompleted();
            task.completed = true;
            task.result = result;
        }
        task.listeners.notifyCompletion(task);
    }

    /**
     * The no-argument form leaves the task unlinked to any token.
     */
    public TaskCompletionSource() {}
}

package tasks;

import java.util.concurrent.Executor;

/**
 * Hands a task's result to a success listener on the given executor, when it completed without
 * an exception.
 */
public final class CompletionCallback<TResult> {
    public final Executor executor;
    public final OnSuccessListener listener;
    public final CompletionListener completionListener;

    public CompletionCallback(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
        this.completionListener = null;
    }

    /** Hands the task to the listener on the executor once it completes, succeeded or failed. */
    public CompletionCallback(Executor executor, CompletionListener completionListener) {
        this.executor = executor;
        this.listener = null;
        this.completionListener = completionListener;
    }

    public void onComplete(final Task<TResult> task) {
        if (completionListener != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    completionListener.onComplete(task);
                }
            });
            return;
        }
        if (task.exception != null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(task.result);
            }
        });
    }
}

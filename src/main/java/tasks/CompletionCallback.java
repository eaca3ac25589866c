package tasks;

import java.util.concurrent.Executor;

/**
 * Hands a task's result to a success listener on the given executor, when it completed without
 * an exception.
 */
public final class CompletionCallback<TResult> {
    public final Executor executor;
    public final OnSuccessListener listener;

    public CompletionCallback(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(final Task<TResult> task) {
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

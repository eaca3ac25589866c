/*
 * Keeps the callbacks waiting on one task in arrival order and hands the task to each. addListener
 * and notifyCompletion guard the queue with one shared lock.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A task's waiting listeners; each is told once, when the task completes.
 */
public final class CompletionQueue<TResult> {
    private final Object lock = new Object();
    private final Queue<CompletionCallback<TResult>> queue = new ArrayDeque<>();

    public void addListener(CompletionCallback<TResult> callback) {
        synchronized (lock) {
            queue.add(callback);
        }
    }

    public void notifyCompletion(Task<TResult> task) {
        while (true) {
            CompletionCallback<TResult> callback;
            synchronized (lock) {
                // Polling removes the callback before it runs, so each runs once, and it runs
                // outside the lock. Callbacks added before the queue empties are handed the task
                // too.
                callback = queue.poll();
            }
            if (callback == null) {
                return;
            }
            callback.onComplete(task);
        }
    }
}

package tasks;

/**
 * Consumer side of a task: its outcome, kept under lock, and the listeners told once it completes.
 */
public final class Task<TResult> {
    public final Object lock = new Object();
    public final CompletionQueue<TResult> listeners = new CompletionQueue<>();
    public boolean completed;
    public boolean successful;
    public Exception exception;
    public TResult result;

    public void checkNotCompleted() {
        if (completed) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Tells the listeners now if the task already completed. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        listeners.notifyCompletion(this);
    }
}

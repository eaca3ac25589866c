/*
 * Wraps a Void task and reports, under that task's lock, whether it has completed.
 */
package tasks;

public final class TaskCompletionToken {
    public final Task<Void> task = new Task<>();

    public final boolean isComplete() {
        Task<Void> task = this.task;
        synchronized (task.lock) {
            return task.completed;
        }
    }
}

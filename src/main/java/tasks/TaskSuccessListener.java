/*
 * Success listener that completes the linked source's task as successful with no result unless it
 * is already completed, then notifies that task's listeners outside the lock.
 */
package tasks;

public final class TaskSuccessListener implements OnSuccessListener {
    public final CompletionHandler source;

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Task task = this.source.completionSource.task;
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.successful = true;
        }
        task.listeners.notifyCompletion(task);
    }

    public TaskSuccessListener(CompletionHandler completionHandler) {
        this.source = completionHandler;
    }
}

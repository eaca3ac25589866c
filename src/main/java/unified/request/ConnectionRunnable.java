/*
 * Runs whatever connection the holder's request context stores at the moment a pool thread
 * executes it.
 */
package unified.request;

public final class ConnectionRunnable implements Runnable {
    public final TaskHolder holder;

    public ConnectionRunnable(TaskHolder taskHolder) {
        this.holder = taskHolder;
    }

    @Override
    public final void run() {
        this.holder.task.connection.run();
    }
}

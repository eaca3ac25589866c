package unified.request;

/**
 * Runs whichever connection is set on the task; startRequest sets it before submitting this.
 */
public final class ChainRunnable implements Runnable {
    public final TaskHolder holder;

    public ChainRunnable(TaskHolder taskHolder) {
        this.holder = taskHolder;
    }

    @Override
    public final void run() {
        this.holder.task.connection.run();
    }
}

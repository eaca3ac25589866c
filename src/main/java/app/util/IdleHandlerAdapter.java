/*
 * Wraps a Runnable as a message-queue idle handler that runs it the first time the queue becomes
 * idle.
 */
package app.util;

import android.os.MessageQueue;

public final class IdleHandlerAdapter implements MessageQueue.IdleHandler {
    public final Runnable task;

    public IdleHandlerAdapter(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final boolean queueIdle() {
        this.task.run();
        // Run once, then remove the handler
        return false;
    }
}

/*
 * Holds two single-thread executors made once at class load; Repeater picks one by hash, so tasks
 * with the same hash run in order on one thread.
 */
package net.torvetro;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorPool {

    static final int THREAD_COUNT = 2;

    public static final ExecutorService[] executors = new ExecutorService[THREAD_COUNT];
    public static final AtomicInteger threadCounter = new AtomicInteger(0);

    static {
        for (int i = 0; i < THREAD_COUNT; ++i) {
            executors[i] = Executors.newSingleThreadExecutor(new RepeaterThreadFactory());
        }
    }

}

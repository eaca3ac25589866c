// Stand-in for the anet network SDK's thread pools (anet.channel.thread.ThreadPoolExecutorFactory):
// a priority pool for requests, a backup pool and a scheduler for timeouts.
package anet.channel.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadPoolExecutorFactory {
    public enum Priority { HIGH, NORMAL, LOW }

    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final ExecutorService backup = Executors.newCachedThreadPool();
    private static final ThreadPoolExecutor priority = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<>());
    private static final AtomicLong order = new AtomicLong();

    /** Runs higher priorities first, equal ones in order of submission. */
    private static final class PriorityTask implements Runnable, Comparable<PriorityTask> {
        final Runnable runnable;
        final Priority level;
        final long seq = order.getAndIncrement();

        PriorityTask(Runnable runnable, Priority level) {
            this.runnable = runnable;
            this.level = level;
        }

        @Override
        public void run() {
            runnable.run();
        }

        @Override
        public int compareTo(PriorityTask other) {
            int byLevel = level.compareTo(other.level);
            return byLevel != 0 ? byLevel : Long.compare(seq, other.seq);
        }
    }

    public static Future<?> submitScheduledTask(Runnable runnable, long delay, TimeUnit unit) {
        return scheduler.schedule(runnable, delay, unit);
    }

    public static Future<Object> submitBackupTask(Runnable runnable) {
        return backup.submit(runnable, null);
    }

    public static void submitPriorityTask(Runnable runnable, Priority level) {
        priority.execute(new PriorityTask(runnable, level));
    }
}

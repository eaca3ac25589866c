package scheduling;

import guard.SyncGuard;

import java.util.concurrent.Executor;

import store.JobStore;

/**
 * Hands the store's jobs to the work scheduler, on the executor and under the guard.
 */
public final class Scheduler {
    public final Executor executor;
    public final JobStore store;
    public final WorkScheduler workScheduler;
    public final SyncGuard guard;

    public Scheduler(Executor executor, JobStore store, WorkScheduler workScheduler, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }
}

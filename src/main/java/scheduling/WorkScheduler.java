package scheduling;

import jobs.PendingJob;

/**
 * Schedules a job's next run; attemptNumber counts the tries so far.
 */
public interface WorkScheduler {
    void schedule(PendingJob job, int attemptNumber);
}

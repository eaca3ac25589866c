package jobs

/** A job that waits in the store until the scheduler runs it. */
interface PendingJob

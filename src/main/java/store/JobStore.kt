package store

import jobs.PendingJob

/** Keeps the pending jobs. */
interface JobStore {
    /** The jobs that still have work waiting. */
    fun loadActiveJobs(): Iterable<PendingJob>

    /** Drops what is no longer needed; returns what was dropped. */
    fun cleanUp(): Any?
}

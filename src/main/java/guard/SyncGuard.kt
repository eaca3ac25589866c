package guard

/** Runs work while holding the store's lock. */
interface SyncGuard {
    /** The work run under the guard; returns its result. */
    fun interface CriticalSection {
        fun execute(): Any?
    }
}

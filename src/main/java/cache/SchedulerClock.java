package cache;

/**
 * The clock that the scheduler reads its times from.
 */
public interface SchedulerClock {
}

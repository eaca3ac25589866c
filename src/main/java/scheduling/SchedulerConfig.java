package scheduling;

import app.event.Priority;

import cache.SchedulerClock;

import java.util.Map;

/**
 * The scheduler's clock and the run config of each priority.
 */
public final class SchedulerConfig {
    public final SchedulerClock clock;
    public final Map<Priority, JobSpec.Config> configs;

    public SchedulerConfig(SchedulerClock clock, Map<Priority, JobSpec.Config> configs) {
        this.clock = clock;
        this.configs = configs;
    }
}

package scheduling;

import app.event.Priority;

import cache.CacheProvider;

import java.util.Map;

/**
 * The scheduler's clock and the run config of each priority.
 */
public final class SchedulerConfig {
    public final CacheProvider clock;
    public final Map<Priority, JobSpec.Config> configs;

    public SchedulerConfig(CacheProvider clock, Map<Priority, JobSpec.Config> configs) {
        this.clock = clock;
        this.configs = configs;
    }
}

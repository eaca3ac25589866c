package scheduling;

import java.util.Set;

/**
 * How a job of one priority is run: its delay, its longest delay and what the device must offer.
 */
public final class JobSpec {
    private JobSpec() {
    }

    public enum Constraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE
    }

    public static final class Config {
        public final long delta;
        public final long maxAllowedDelay;
        public final Set<Constraint> flags;

        public Config(long delta, long maxAllowedDelay, Set<Constraint> flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }
    }
}

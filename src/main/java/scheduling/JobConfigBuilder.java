/*
 * Holds mutable public fields that are filled one at a time and then turned into an immutable
 * JobSpec.Config by build. The outer class cannot be instantiated.
 */
package scheduling;

import java.util.Set;

public final class JobConfigBuilder {
    private JobConfigBuilder() {
    }

    /**
     * Collects a JobSpec.Config field by field.
     */
    public static final class Builder {
        public long delta;
        public long maxAllowedDelay;
        public Set<JobSpec.Constraint> flags;

        public JobSpec.Config build() {
            return new JobSpec.Config(delta, maxAllowedDelay, flags);
        }
    }
}

/*
 * Holds a clock and per-key delay bounds and computes capped, exponentially growing retry delays
 * from them.
 */
package app.core;

import java.util.HashMap;

public final class SchedulerConfig {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap hashMap) {
        this.clock = clock;
        this.values = hashMap;
    }

    /**
     * Delay = 3^(i-1) × base × factor, raised to at least j minus the clock time and capped at the
     * key's maximum; z forces the base to 1. A key missing from the map throws
     * NullPointerException.
     */
    public final long computeDelay(SchedulerKey schedulerKey, long j, int i, boolean z) {
        long currentTime = j - this.clock.currentTime();
        DelayBounds delayBounds = (DelayBounds) this.values.get(schedulerKey);
        long j2 = z ? 1L : delayBounds.initial;
        int attempt = i - 1;
        long base = j2 > 1L ? j2 : 2L;
        // With initial 1000 and i = 2: factor = max(1, ln 10000 / ln 1000) = 4/3, so 3 × 1000 ×
        // 4/3 = 4000. With i = 1 the log argument is 0, the ratio is -0.0, factor is 1 and the
        // delay is just the base.
        double factor = Math.max(1.0d, Math.log(10000.0d) / Math.log(base * attempt));
        // Exponential backoff, at least the remaining time and at most the configured maximum
        return Math.min(Math.max((long) (Math.pow(3.0d, attempt) * j2 * factor), currentTime), delayBounds.maximum);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            if (this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + String.valueOf(this.clock) + ", values=" + String.valueOf(this.values) + "}";
    }
}

package app.core;

/** A scheduled task kind's initial delay and maximum delay in milliseconds (SchedulerConfig). */
public final class DelayBounds {
    public final long initial;
    public final long maximum;

    public DelayBounds(long initial, long maximum) {
        this.initial = initial;
        this.maximum = maximum;
    }
}

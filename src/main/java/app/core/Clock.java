package app.core;

/** The time source that SchedulerConfig measures delays against. */
public interface Clock {
    long currentTime();
}

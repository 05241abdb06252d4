package app.core;

/** The kind of a scheduled task, the key of SchedulerConfig's delay bounds. */
public final class SchedulerKey {
    public final String name;

    public SchedulerKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

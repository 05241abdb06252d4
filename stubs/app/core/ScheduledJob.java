package app.core;

// Stand-in for the job DeferredTask's default kind hands to its serial executor.
public class ScheduledJob {
    public final Object executor;
    public final Runnable work;

    public ScheduledJob(Object executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}

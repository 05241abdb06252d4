package app.core;

/** A service's worker; its components hold the error logger that its threads' uncaught failures go to (UncaughtErrorReporter). */
public abstract class Scheduler {
    public abstract SchedulerComponents getComponents();
}

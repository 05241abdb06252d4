package app.core;

/** The parts of a Scheduler that its handlers reach: the error logger. */
public class SchedulerComponents {
    public final ErrorLogger errorLogger;

    public SchedulerComponents(ErrorLogger errorLogger) {
        this.errorLogger = errorLogger;
    }
}

package app.core;

/** A task's time limits: a timeout in nanoseconds (0 for none) and, when hasDeadline, a deadline on System.nanoTime. */
public class ScheduledBase {
    public long timeout;
    public boolean hasDeadline;
    public long deadlineNanoTime;
}

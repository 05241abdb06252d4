package app.core;

/**
 * Shared values for scheduled and awaited tasks.
 */
public final class TaskScheduler {
    /** The stack trace given to exceptions that capture none (e.g. WaitTimedOutException). */
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    private TaskScheduler() {
    }
}

package app.core;

/**
 * A service's worker (the measurement runtime's): it runs posted work on its thread, checks that a caller is on it, and
 * its components hold the error logger that its threads' uncaught failures go to (UncaughtErrorReporter).
 */
public abstract class Scheduler {
    public abstract SchedulerComponents getComponents();

    /** Runs the work on the worker's thread. */
    public abstract void post(Runnable work);

    /** post under the name the app receiver calls it by. */
    public final void execute(Runnable work) {
        post(work);
    }

    /** Fails unless called on the worker's thread. */
    public abstract void checkThread();

    /** checkThread under the name the sGTM batch step calls. */
    public final void checkOnWorkerThread() {
        checkThread();
    }
}

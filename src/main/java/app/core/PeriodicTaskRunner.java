/*
 * Holds a scheduler, a listener, a mutable task state and the current scheduled task. The
 * constructor stores only the scheduler and the listener, so state and scheduledTask start as
 * null.
 */
package app.core;

import app.core.PeriodicTaskState;
import app.core.TaskScheduledExecutor;
import app.core.PeriodicTaskListener;
import app.core.pt8;
import app.core.ScheduledTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class PeriodicTaskRunner {
    /**
     * One logger for the class, named by its fully qualified class name.
     */
    public static final Logger LOGGER = Logger.getLogger(PeriodicTaskRunner.class.getName());
    public final PeriodicTaskListener listener;
    public final ScheduledExecutorService scheduler;
    public PeriodicTaskState state;
    public ScheduledTask scheduledTask;

    public PeriodicTaskRunner(pt8 marker, TaskScheduledExecutor scheduledExecutorService, PeriodicTaskListener listener) {
        this.scheduler = scheduledExecutorService;
        this.listener = listener;
    }
}

package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

// Stand-in for gRPC's LogExceptionRunnable: runs the task and logs what it throws before passing it on.
public final class PingRunnable implements Runnable {
    private static final Logger logger = Logger.getLogger(PingRunnable.class.getName());
    public final Runnable task;

    public PingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Exception while executing runnable " + task, t);
            throw t;
        }
    }
}

package app.core;

// Stand-in for the runnable task type a listening executor's submit takes.
public interface TaskRunnable extends Runnable {
}

package app.core;

/** Starts a task and returns the future of its result. */
public interface TaskSupplier {
    CallbackFuture run();
}

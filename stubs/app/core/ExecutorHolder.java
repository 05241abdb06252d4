package app.core;

// Stand-in for the owner of LogBatcher's dispatcher: the executor its flushes run on.
public final class ExecutorHolder {
    public final TaskExecutor executor;

    public ExecutorHolder(TaskExecutor executor) {
        this.executor = executor;
    }
}

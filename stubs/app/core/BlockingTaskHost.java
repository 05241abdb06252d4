package app.core;

// Stand-in for the measurement host that ProcessScopedRunner gets from its holder: the app's context, and a task
// run to its end on the caller's thread, answering whether it ran. (ResultValue is another type.)
public final class BlockingTaskHost {
    public final Object context;

    public BlockingTaskHost(Object context) {
        this.context = context;
    }

    public Object runTask(Runnable task) {
        task.run();
        return Boolean.TRUE;
    }
}

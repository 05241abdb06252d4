package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

// Stand-in for media3's RunnableFutureTask: a future whose run does the work once (doWork) and whose cancel also asks the work to stop (cancelWork).
public abstract class CancellableWorkTask extends FutureTask<Object> {
    private static final class Work implements Callable<Object> {
        CancellableWorkTask task;

        @Override
        public Object call() throws Exception {
            return task.doWork();
        }
    }

    protected CancellableWorkTask() {
        this(new Work());
    }

    private CancellableWorkTask(Work work) {
        super(work);
        work.task = this;
    }

    public abstract void cancelWork();

    public abstract Object doWork() throws Exception;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            cancelWork();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}

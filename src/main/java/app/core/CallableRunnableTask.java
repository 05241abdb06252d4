package app.core;

import com.google.common.util.concurrent.ExecutionList;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * A task that runs a callable and is a listenable future: listeners added with addListener run
 * once the task is done (at once if it already is).
 */
public final class CallableRunnableTask<V> extends FutureTask<V> implements CallbackFuture<V> {
    private final ExecutionList listeners = new ExecutionList();

    public CallableRunnableTask(Callable<V> callable) {
        super(callable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.listeners.add(listener, executor);
    }

    @Override
    protected void done() {
        this.listeners.execute();
    }
}

package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Stand-in for an executor that runs submitted actions one at a time, in order, on its delegate (DeferredTask's default kind, the transport runtime's start-up work).
public final class SerialExecutor implements Executor {
    public final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public synchronized void submit(Runnable action) {
        queue.add(action);
        if (!running) {
            running = true;
            delegate.execute(this::drain);
        }
    }

    @Override
    public void execute(Runnable action) {
        submit(action);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}

package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in: Firestore's async queue: posted tasks run one at a time, in order, on the queue's own thread.
public final class ChannelBase {
    private final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "FirestoreWorker");
        thread.setDaemon(true);
        return thread;
    });

    public void post(Runnable task) {
        executor.execute(task);
    }
}

package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

// Stand-in for the runnable task type a listening executor's submit takes, and for media3's notification manager step once
// a session's controller is built (kind 7, MediaSessionTask): a connected controller reports to the listener it was built
// with; one that could not connect takes the session away from the service.
public class TaskRunnable implements Runnable {
    public final NotificationController manager;
    public final ControllerFuture future;
    public final ControllerListener listener;
    public final PlayerSession session;
    public final byte kind;

    public TaskRunnable(NotificationController manager, ControllerFuture future, ControllerListener listener, PlayerSession session, byte kind) {
        this.manager = manager;
        this.future = future;
        this.listener = listener;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            future.get();
        } catch (CancellationException | ExecutionException e) {
            manager.service.removeSession(session);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            manager.service.removeSession(session);
        }
    }
}

package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for a session controller as its requests report to it (StatusRequest): the status of its last request, and the listeners each published status is handed to;
// as its commands reach the session (ResultDispatcher2): the binder it calls the session with, and the reason its play-when-ready last changed for.
public class SessionController {
    public final StatusSlot status = new StatusSlot();
    public final CopyOnWriteArrayList<Consumer2> listeners = new CopyOnWriteArrayList<>();
    public final ReasonSlot playerInfo = new ReasonSlot();
    public Object sessionStub;
    /** The handler of the application thread that the listener is called on, and the listener (MediaSessionCommandStub). */
    public android.os.Handler handler;
    public ControllerListener listener = new ControllerListener();
    /** As the service's notification manager builds one (MediaSessionTask): its context, the session's token options, its connection hints, the future it completes and its artwork loader (a legacy session's, else null). */
    public android.content.Context context;
    public SessionOptions options;
    public android.os.Bundle connectionHints;
    public ControllerFuture future;
    public androidx.media3.common.util.BitmapLoader bitmapLoader;
    public boolean released;

    public SessionController() {
    }

    public SessionController(android.content.Context context, SessionOptions options, android.os.Bundle connectionHints, ControllerListener listener,
            android.os.Looper looper, ControllerFuture future, androidx.media3.common.util.BitmapLoader bitmapLoader) {
        this.context = context;
        this.options = options;
        this.connectionHints = connectionHints;
        this.listener = listener;
        this.handler = new android.os.Handler(looper);
        this.future = future;
        this.bitmapLoader = bitmapLoader;
    }

    /** Lets the controller go: its listeners hear no more. */
    public void release() {
        released = true;
        listeners.clear();
    }

    /** media3's MediaController.releaseFuture: a future not yet done is cancelled, a done one's controller released. */
    public static void releaseFuture(java.util.concurrent.Future<?> future) {
        if (future.cancel(false)) {
            return;
        }
        try {
            ((SessionController) com.google.common.util.concurrent.Futures.getDone(future)).release();
        } catch (java.util.concurrent.CancellationException | java.util.concurrent.ExecutionException e) {
            // It never connected: there is nothing to release.
        }
    }

    public void publish(Status status) {
        for (Consumer2 listener : listeners) {
            listener.accept(status);
        }
    }

    /** The status a controller's last request ended with. */
    public static final class StatusSlot {
        public volatile Status value;

        public void update(Status status) {
            value = status;
        }
    }

    /** The reason the controller's play-when-ready last changed for. */
    public static final class ReasonSlot {
        public volatile int value;
    }
}

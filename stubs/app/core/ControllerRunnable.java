package app.core;

// Stand-in for media3's controller holder step as MediaSessionTask posts it (kind 0): the built controller is handed to its
// future, which completes with it; the session is in this process and lets its own service's controller in at once.
public final class ControllerRunnable implements Runnable {
    public final ControllerFuture future;
    public final SessionController controller;
    public final byte kind;

    public ControllerRunnable(ControllerFuture future, SessionController controller, byte kind) {
        this.future = future;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.complete(controller);
    }
}

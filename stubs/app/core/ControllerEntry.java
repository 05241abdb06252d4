package app.core;

// Stand-in for the notification manager's entry of a session (MediaSessionTask): the future of the session's controller.
public final class ControllerEntry {
    public final ControllerFuture future;

    public ControllerEntry(ControllerFuture future) {
        this.future = future;
    }
}

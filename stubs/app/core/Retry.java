package app.core;

// Stand-in for a media browser controller's delayed retry, posted when an old-version service has no request in flight; what it retries is not shown by its caller, so running it does nothing.
public final class Retry implements Runnable {
    public final Controller controller;
    public final byte kind;

    public Retry(Controller controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

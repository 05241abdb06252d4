package app.core;

// Stand-in for Play services' Cast retry step that a SessionTransportManager posts on its handler; the Cast
// stand-in has no session transfer to retry, so running it changes nothing.
public final class RetryTask implements Runnable {
    public final SessionTransportManager manager;
    public final byte kind;

    public RetryTask(SessionTransportManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

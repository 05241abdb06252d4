package app.core;

public final class ObservableSession extends BaseSession implements SessionListener {
    public boolean started;
    public Transform pendingJob;

    /**
     * The argument is ignored and the session itself is returned.
     */
    @Override // app.core.SessionListener
    public final Object onResult(Object obj) {
        return this;
    }
}

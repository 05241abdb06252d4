package app.core;

/**
 * The cast load in flight: when it started (elapsed ms), how long it may take, and the media id it
 * loads. update(0, 0, null) clears it.
 */
public final class LoadWatchdog {
    public long startedAtMs;
    public long windowMs;
    public String pendingId;

    public synchronized void update(long startedAtMs, long windowMs, String pendingId) {
        this.startedAtMs = startedAtMs;
        this.windowMs = windowMs;
        this.pendingId = pendingId;
    }
}

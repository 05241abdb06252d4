package app.core;

/**
 * Playback recovery for one queue item: which item failed, how many recoveries were tried, and when
 * the last one started (elapsed realtime, ms). At most three are tried per item within a minute.
 */
public final class RetryState {
    public final String id;
    public final int attempts;
    public final long atMs;

    public RetryState(String id, int attempts, long atMs) {
        this.id = id;
        this.attempts = attempts;
        this.atMs = atMs;
    }
}

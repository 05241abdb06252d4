package app.core;

// Stand-in for the measurement SDK's persisted state: the last time (ms since boot) it recorded.
public final class PersistedState {
    public long lastRecorded;

    public void recordTime(long elapsed) {
        lastRecorded = elapsed;
    }
}

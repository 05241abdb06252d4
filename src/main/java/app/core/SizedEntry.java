package app.core;

/** One entry of an AuthSession with the values it is measured by. */
public final class SizedEntry {
    public final EntryMetrics metrics;

    public SizedEntry(EntryMetrics metrics) {
        this.metrics = metrics;
    }
}

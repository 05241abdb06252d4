package app.core;

/** A scan under way: processed of total items gone through. */
public final class ScanProgress extends ScanStatus {
    public final int processed;
    public final int total;

    public ScanProgress(int processed, int total) {
        this.processed = processed;
        this.total = total;
    }
}

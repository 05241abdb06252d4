package app.core;

// Stand-in for media3's progressive extractor factory (kind 23) over the extractors' factory, as PlayerScreenKt
// hands it to its video source.
public final class TrackerCallback {
    public final Tracker extractors;
    public final byte kind;

    public TrackerCallback(Tracker extractors, byte kind) {
        this.extractors = extractors;
        this.kind = kind;
    }
}

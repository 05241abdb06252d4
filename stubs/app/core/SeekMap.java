package app.core;

// Stand-in for media3's SeekMap as an extractor declares it on its output: the stream's duration and whether it can seek.
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();
}

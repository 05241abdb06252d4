/*
 * Holds a playback moment: timestamp, media item and source, a left and right bound, a count and a
 * callback. All fields but controller are final and set once in the constructor.
 */
package app.core;

public final class PlaybackSnapshot {

    public final long timestampMs;
    public final MediaItemRef mediaItem;
    public final MediaSourceRef mediaSource;
    public final double leftBound;
    public final double rightBound;
    public final int count;
    public final SnapshotCallback callback;
    /** The crash reporter whose cached reports are sent once app settings arrive. */
    public CrashReporter controller;

    public PlaybackSnapshot(long timestampMs, MediaItemRef mediaItem, MediaSourceRef mediaSource, double leftBound, double rightBound, int count, SnapshotCallback bindingName) {
        super();
        this.timestampMs = timestampMs;
        this.mediaItem = mediaItem;
        this.mediaSource = mediaSource;
        this.leftBound = leftBound;
        this.rightBound = rightBound;
        this.count = count;
        this.callback = bindingName;
    }
}

package app.core;

// Stand-in for media3's HLS playlist SegmentBase under a name of its own (MediaPlaylist calls it TimedEntry, which in
// the build is a chapter entry): where a segment or part starts in the playlist and how long it lasts.
public abstract class SegmentBase {
    public final long relativeStartUs;
    public final long durationUs;

    protected SegmentBase(long relativeStartUs, long durationUs) {
        this.relativeStartUs = relativeStartUs;
        this.durationUs = durationUs;
    }
}

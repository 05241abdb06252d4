package app.core;

/**
 * Pairs a track with the result it came from. Both must be non-null, because getClass throws on
 * null.
 */
public final class TrackAction implements TrackCommand {
    public final Track track;
    public final ProfileResult origin;

    public TrackAction(Track track, ProfileResult origin) {
        track.getClass();
        origin.getClass();
        this.track = track;
        this.origin = origin;
    }
}

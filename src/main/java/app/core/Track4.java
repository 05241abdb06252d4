package app.core;

/**
 * One page of the player's artwork card: the track it shows, and whether it is leaving (sliding out
 * after a track change) or entering (sliding in).
 */
public final class Track4 {
    public final Track track;
    public final boolean leaving;
    public final boolean entering;

    public Track4(Track track, boolean leaving, boolean entering) {
        this.track = track;
        this.leaving = leaving;
        this.entering = entering;
    }
}

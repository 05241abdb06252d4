package app.core;

/**
 * One artwork layer of the player screen: the track whose artwork it shows. The screen keeps a list of
 * them so the artwork of a new track fades in over the one before it.
 */
public final class HistoryRecord {
    public final Track track;

    public HistoryRecord(Track track) {
        this.track = track;
    }
}

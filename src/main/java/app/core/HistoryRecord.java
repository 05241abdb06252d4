package app.core;

/**
 * One artwork layer of the player screen: the track whose artwork it shows. The screen keeps a list of
 * them so the artwork of a new track fades in over the one before it.
 */
public final class HistoryRecord {
    public final Track track;
    /** How far its artwork shows, 0 to 1 (LambdaAction's kind 1 reads the highest). */
    public final Animatable2 level = new Animatable2(1.0F);

    public HistoryRecord(Track track) {
        this.track = track;
    }
}

package app.core;

/** A labelled span of a track (seconds), e.g. a phrase of the intro or outro. */
public final class CuePoint {
    public final double start;
    public final double end;
    public final String label;

    public CuePoint(double start, double end, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }
}

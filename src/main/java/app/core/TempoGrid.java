package app.core;

/** The beat grid a transition is laid on: its length in seconds, the incoming tempo ratio and the beat count. */
public final class TempoGrid {
    public final double spacing;
    public final double ratio;
    public final int beats;

    public TempoGrid(double spacing, double ratio, int beats) {
        this.spacing = spacing;
        this.ratio = ratio;
        this.beats = beats;
    }
}

package app.core;

/**
 * A flourish drawn in the gaps between lines: its stroke as x, y pairs from (0, 0) (the last pair is where
 * the next one starts), its width, and where along it (0 to 1) the left and right marks fall.
 */
public final class Motif {
    public final float[] points;
    public final float width;
    public final float[] leftTs;
    public final float[] rightTs;

    public Motif(float[] points, float[] leftTs, float[] rightTs) {
        this.points = points;
        this.width = GlyphPathBuilder.extremum(points, true) - GlyphPathBuilder.extremum(points, false);
        this.leftTs = leftTs;
        this.rightTs = rightTs;
    }
}

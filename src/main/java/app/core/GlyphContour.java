package app.core;

/** One closed outline of a glyph: its points as x, y pairs (at least two points). */
public final class GlyphContour {
    public final float[] points;

    public GlyphContour(float[] points) {
        this.points = points;
    }
}

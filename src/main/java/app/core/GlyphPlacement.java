package app.core;

/** A glyph placed with its origin at (translateX, translateY) at a scale; its stroke starts and ends on its contours. */
public final class GlyphPlacement {
    public final GlyphOutline glyph;
    public final float translateX;
    public final float translateY;
    public final float scale;

    public GlyphPlacement(GlyphOutline glyph, float translateX, float translateY, float scale) {
        this.glyph = glyph;
        this.translateX = translateX;
        this.translateY = translateY;
        this.scale = scale;
    }

    /** The first point of the first contour. */
    public float startX() {
        return ((GlyphContour) glyph.contours.get(0)).points[0] * scale + translateX;
    }

    public float startY() {
        return ((GlyphContour) glyph.contours.get(0)).points[1] * scale + translateY;
    }

    /** The last point of the last contour. */
    public float endX() {
        float[] points = ((GlyphContour) glyph.contours.get(glyph.lastContour)).points;
        return points[points.length - 2] * scale + translateX;
    }

    public float endY() {
        float[] points = ((GlyphContour) glyph.contours.get(glyph.lastContour)).points;
        return points[points.length - 1] * scale + translateY;
    }
}

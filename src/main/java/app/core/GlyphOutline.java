package app.core;

import java.util.List;

/**
 * A glyph drawn as strokes (CurveBuilder's result): its advance, its contours (GlyphContour), the
 * index of the last one, the pen's direction where the glyph starts (boundLeft, boundTop) and where
 * it ends (boundRight, boundBottom), and a flag CurveBuilder leaves false.
 */
public final class GlyphOutline {
    public final float advance;
    public final List contours;
    public final int lastContour;
    public final float boundLeft;
    public final float boundTop;
    public final float boundRight;
    public final float boundBottom;
    public final boolean flag;

    public GlyphOutline(float advance, List contours, int lastContour, float boundLeft, float boundTop, float boundRight, float boundBottom, boolean flag) {
        this.advance = advance;
        this.contours = contours;
        this.lastContour = lastContour;
        this.boundLeft = boundLeft;
        this.boundTop = boundTop;
        this.boundRight = boundRight;
        this.boundBottom = boundBottom;
        this.flag = flag;
    }
}

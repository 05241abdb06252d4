package app.core;

import java.util.ArrayList;

/** A session's written words (GlyphRuns) and the box they fill. */
public final class LineLayout {
    public final ArrayList runs;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public LineLayout(ArrayList runs, float left, float top, float right, float bottom) {
        this.runs = runs;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

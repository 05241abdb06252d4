package app.core;

// Stand-in for Compose's Stroke draw style: width in px, miter limit, cap (0 butt, 1 round, 2 square) and join
// (0 miter, 1 round, 2 bevel); bit 2 of mask leaves the miter limit at its default 4.
public class StrokeStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeStyle(float width, float miter, int cap, int join, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0F : miter;
        this.cap = cap;
        this.join = join;
    }
}

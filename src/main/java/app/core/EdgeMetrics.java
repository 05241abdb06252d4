/*
 * Holds five float measurements and exposes each again under a second name, so x, y, phase, radius
 * and alpha always equal top, right, bottom, left and centerY.
 */
package app.core;

public final class EdgeMetrics {
    public final float top;
    public final float right;
    public final float bottom;
    public final float left;
    public final float centerY;
    /** The same five values as MapOverlayFunction's drifting particle reads them, in the same order. */
    public final float x;
    public final float y;
    public final float phase;
    public final float radius;
    public final float alpha;

    public EdgeMetrics(float top, float right, float bottom, float left, float centerY) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.centerY = centerY;
        // Aliases are copied once here, and every field is final, so the two names cannot drift
        // apart.
        this.x = top;
        this.y = right;
        this.phase = bottom;
        this.radius = left;
        this.alpha = centerY;
    }
}

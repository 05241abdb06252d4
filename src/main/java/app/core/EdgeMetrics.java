package app.core;

/**
 * Immutable holder of four edge values and a vertical center.
 */
public final class EdgeMetrics {
    public final float top;
    public final float right;
    public final float bottom;
    public final float left;
    public final float centerY;

    public EdgeMetrics(float top, float right, float bottom, float left, float centerY) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.centerY = centerY;
    }
}

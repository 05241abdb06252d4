package app.core;

/**
 * The controls ring's shape: the bounds it is drawn in, the angle (radians) left free at each end of its
 * half circle, and its inner and outer radius in dp (the buttons sit halfway between).
 */
public class RingGeometry {
    public final Bounds bounds;
    public final float startAngle;
    public final float innerRadius;
    public final float outerRadius;

    public RingGeometry(Bounds bounds, float startAngle, float innerRadius, float outerRadius) {
        this.bounds = bounds;
        this.startAngle = startAngle;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
    }
}

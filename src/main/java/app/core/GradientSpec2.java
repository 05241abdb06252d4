package app.core;

/**
 * Plain holder of gradient values. All fields are final, and the constructor checks none of them.
 */
public class GradientSpec2 {
    public final float width;
    public final Point2 startColor;
    public final Point2 endColor;
    public final float midpoint;
    public final Point2 endTint;
    public final boolean visible;
    /** midpoint under the name the pill's overlay reads: the pill's corner radius (PillLayout eases it to half its height). */
    public final float cornerRadius;

    public GradientSpec2(float width, Point2 
            center, Point2 startColor, Point2 endColor,
                         float midpoint, Point2 endTint, boolean visible) {
        this.width = width;
        this.startColor = startColor;
        this.endColor = endColor;
        this.midpoint = midpoint;
        this.endTint = endTint;
        this.visible = visible;
        this.cornerRadius = midpoint;
    }
}

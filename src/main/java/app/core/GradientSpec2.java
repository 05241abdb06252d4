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

    public GradientSpec2(float width, Point2 
            center, Point2 startColor, Point2 endColor,
                         float midpoint, Point2 endTint, boolean visible) {
        this.width = width;
        this.startColor = startColor;
        this.endColor = endColor;
        this.midpoint = midpoint;
        this.endTint = endTint;
        this.visible = visible;
    }
}

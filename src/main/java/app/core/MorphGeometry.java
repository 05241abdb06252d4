package app.core;

/**
 * Where a morphing card is drawn (ShapeMorphFunction's layout): it starts at startBounds with corners of
 * startRadius and, as the morph's fraction goes from 0 to 1, its edges move in a straight line to a target's.
 */
public class MorphGeometry {
    public final float startRadius;
    public final Point2 startBounds;

    public MorphGeometry(float startRadius, Point2 startBounds) {
        this.startRadius = startRadius;
        this.startBounds = startBounds;
    }

    /** The bounds fraction of the way from startBounds to target. */
    public Point2 boundsAt(float fraction, Point2 target) {
        Point2 start = this.startBounds;
        return new Point2(Interpolation.lerp(start.left, target.left, fraction), Interpolation.lerp(start.top, target.top, fraction),
                Interpolation.lerp(start.right, target.right, fraction), Interpolation.lerp(start.bottom, target.bottom, fraction));
    }
}

package app.core;

/**
 * The morph geometry ContentLayoutFunction remembers for its box: the morph starts from the whole box (width by
 * height px at the origin, square corners) and moves in a straight line to the target bounds; density is the box's.
 */
public final class MorphLayout extends MorphGeometry implements BoundsInterpolator {
    public final PixelConverter density;

    public MorphLayout(float width, float height, PixelConverter density) {
        super(0.0F, new Point2(0.0F, 0.0F, width, height));
        this.density = density;
    }

    @Override
    public Point2 interpolate(float progress, Point2 target) {
        return boundsAt(progress, target);
    }
}

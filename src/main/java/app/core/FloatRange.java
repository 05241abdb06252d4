package app.core;

/**
 * Holds a weight between two points. The constructor stores them without checks.
 */
public final class FloatRange {
    public final Point2 start;
    public final float weight;
    public final Point2 end;
    /** As a lyrics line's match (DispatchLambda2 kind 16): how far it has faded in (the weight) and where it goes (end). */
    public final float fraction;
    public final Point2 bounds;

    public FloatRange(Point2 start, float weight, Point2 end) {
        this.start = start;
        this.weight = weight;
        this.end = end;
        this.fraction = weight;
        this.bounds = end;
    }
}

package app.core;

/**
 * Holds a weight between two points. The constructor stores them without checks.
 */
public final class FloatRange {
    public final Point2 start;
    public final float weight;
    public final Point2 end;

    public FloatRange(Point2 start, float weight, Point2 end) {
        this.start = start;
        this.weight = weight;
        this.end = end;
    }
}

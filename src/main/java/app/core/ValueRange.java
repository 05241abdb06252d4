package app.core;

/** A range of values with a curve into it (forward) and back out of it (inverse). */
public final class ValueRange {
    public final Curve forward;
    public final Curve inverse;
    public final double min;
    public final double max;

    public ValueRange(Curve forward, Curve inverse, double min, double max) {
        this.forward = forward;
        this.inverse = inverse;
        this.min = min;
        this.max = max;
    }

    /** A curve from one value to another. */
    public interface Curve {
        double apply(double value);
    }
}

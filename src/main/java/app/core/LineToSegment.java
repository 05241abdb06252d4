/*
 * Immutable line-to path segment that holds a target point (x, y) and compares by both
 * coordinates, with hashCode kept consistent with equals.
 */
package app.core;

public final class LineToSegment extends BaseSegment {
    public final float x;
    public final float y;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LineToSegment)) {
            return false;
        }

        LineToSegment line = (LineToSegment) other;

        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f from -0.0f, which
        // matches Float.hashCode.
        if (Float.compare(this.x, line.x) != 0) {
            return false;
        }

        return Float.compare(this.y, line.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        return "LineTo(x=" + this.x + ", y=" + this.y + ")";
    }

    public LineToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }
}

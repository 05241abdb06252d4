package app.core;

// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape: a rectangle whose corners are rounded by
// radius dp. Kept for the chain; nothing is drawn.
public final class CornerShape implements Shape {
    public final float radius;

    public CornerShape(float radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerShape && ((CornerShape) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }
}

package app.core;

// Stand-in for a rounded-corner shape (corner radius in dp; a negative radius is a circle): a clip or outline
// kept in the modifier chain, not drawn.
public final class RoundedShape implements l92, je0 {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedShape && Float.compare(((RoundedShape) other).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius);
    }
}

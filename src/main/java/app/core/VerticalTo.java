/*
 * Immutable path command that carries one y coordinate and passes 3 to PathCommand's constructor.
 * Equality uses Float.compare, so NaN equals NaN while 0.0f and -0.0f differ, which matches the
 * Float.hashCode used in hashCode.
 */
package app.core;

public final class VerticalTo extends PathCommand {
    public final float y;

    public VerticalTo(float f) {
        super(3);
        this.y = f;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof VerticalTo) && Float.compare(this.y, ((VerticalTo) obj).y) == 0);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "VerticalTo(y=" + this.y + ")";
    }
}

/*
 * Immutable path segment holding one point, with value equality and a hash code built from both
 * coordinates.
 */
package app.core;


public final class ReflectiveQuadTo extends BaseSegment {
    public final float posX;
    public final float posY;

    public ReflectiveQuadTo(float f, float f2) {
        super(1);
        this.posX = f;
        this.posY = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo reflectiveQuadTo = (ReflectiveQuadTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.posX, reflectiveQuadTo.posX) == 0 && Float.compare(this.posY, reflectiveQuadTo.posY) == 0;
    }

    public final int hashCode() {
        // Combines the two hashes as 31 * hash(x) + hash(y).
        return Float.hashCode(this.posY) + (Float.hashCode(this.posX) * 31);
    }

    public final String toString() {
        return "ReflectiveQuadTo(x=" + this.posX + "" + this.posY + ")";
    }
}

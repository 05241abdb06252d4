/*
 * Represents immutable integer insets for the four sides and converts to and from Android Insets;
 * the of, from and union factories share one EMPTY instance for all-zero values.
 */
package app.core;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value per side, e.g. (0,10,0,0) and (5,2,0,0) give (5,10,0,0); both
     * arguments must be non-null.
     */
    public static EdgeInsets union(EdgeInsets insets1, EdgeInsets insets2) {
        return of(Math.max(insets1.left, insets2.left),
                Math.max(insets1.top, insets2.top),
                Math.max(insets1.right, insets2.right),
                Math.max(insets1.bottom, insets2.bottom));
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // All-zero input returns the shared EMPTY instance instead of allocating, but the public
        // constructor still creates new objects, so compare with equals, not identity.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets from(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        EdgeInsets insets = (EdgeInsets) obj;
        if (bottom != insets.bottom)
            return false;
        if (left != insets.left)
            return false;
        if (right != insets.right)
            return false;
        return top == insets.top;
    }

    @Override
    public int hashCode() {
        // Combines left, top, right and bottom with the multiplier 31, covering the same four
        // fields that equals compares.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + "}";
    }
}

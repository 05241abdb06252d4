/*
 * Holds a px rectangle's four edges; equals uses ==, so NaN edges never match, unlike Compose's
 * data-class Rect.
 */
package app.core;

// Stand-in for androidx.compose.ui.geometry.Rect: left, top, right and bottom edges in px.
public class PxRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /** Rect.Zero. */
    public static final PxRect EMPTY = new PxRect(0f, 0f, 0f, 0f);

    public PxRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PxRect)) {
            return false;
        }
        PxRect o = (PxRect) other;
        return left == o.left && top == o.top && right == o.right && bottom == o.bottom;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{left, top, right, bottom});
    }
}

/*
 * Value holding window bounds and a screen density, built from an android Rect or from a
 * WindowBounds, with toRect copying the bounds back into a new Rect.
 */
package app.core;

import android.graphics.Rect;

public final class WindowMetrics {
    public final WindowBounds bounds;
    public final float density;

    public WindowMetrics(Rect rect, float density) {
        this.bounds = new WindowBounds(rect);
        this.density = density;
    }

    public final Rect toRect() {
        WindowBounds current = this.bounds;
        // Throws NullPointerException when bounds is null, which only the WindowBounds constructor
        // allows.
        current.getClass();
        return new Rect(current.left, current.top, current.right, current.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an exact WindowMetrics compares equal. WindowBounds and density must both match.
        Class<?> cls = obj != null ? obj.getClass() : null;
        if (!WindowMetrics.class.equals(cls)) {
            return false;
        }
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        return Equality.equalsNullSafe(this.bounds, windowMetrics.bounds) && this.density == windowMetrics.density;
    }

    @Override
    public final int hashCode() {
        // Hash is the bounds hash times 31 plus the density hash, covering the same two fields
        // that equals compares.
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
    }

    public WindowMetrics(WindowBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}

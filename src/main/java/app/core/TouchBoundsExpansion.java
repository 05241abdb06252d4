/*
 * Models a constant touch-area expansion (10, 40, 10, 40, layout-direction aware) with no fields,
 * plus a helper that packs four sides into one long.
 */
package app.core;

public final class TouchBoundsExpansion {
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        TouchBoundsExpansion other = o instanceof TouchBoundsExpansion ? (TouchBoundsExpansion) o : null;
        // With no fields, any two instances are equal, which fits the constant hashCode.
        return other != null &&
                DpUtils.isEqual(10.0f, 10.0f) &&
                DpUtils.isEqual(40.0f, 40.0f) &&
                DpUtils.isEqual(10.0f, 10.0f) &&
                DpUtils.isEqual(40.0f, 40.0f);
    }

    public final int hashCode() {
        return Boolean.hashCode(true) + CanvasState.combineHash(40.0f, CanvasState.combineHash(10.0f, CanvasState.combineHash(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
    }

    public final String toString() {
        String start = DpUtils.toDpString(10.0f);
        String top = DpUtils.toDpString(40.0f);
        String end = DpUtils.toDpString(10.0f);
        String bottom = DpUtils.toDpString(40.0f);
        return CanvasState.appendSuffix(CanvasState.buildPrefix("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="), end, ", bottom=", bottom, ", isLayoutDirectionAware=true)");
    }

    /** The expansion's sides packed in 16 bits each, start highest (PaddedLayoutNode's contentPadding). */
    public static long pack(int start, int top, int end, int bottom) {
        // Start needs no mask because the 48-bit shift pushes its upper bits out; masking the
        // others stops a negative value's sign bits from spilling into higher fields. Example:
        // pack(10, 40, 10, 40) puts 10, 40, 10 and 40 at bits 48, 32, 16 and 0.
        return ((long) start << 48) | ((long) (top & 0xFFFF) << 32) | ((long) (end & 0xFFFF) << 16) | (bottom & 0xFFFF);
    }
}

/*
 * ShadowPainter's shared cache looks up rendered layers under this key. Two keys match only when
 * all six inputs match, so a change in any one of them renders new layers.
 */
package app.core;

import java.util.Objects;

/** What a shaded shape's layers are rendered for (ShadowPainter): size, shape, colour, outline mode, density and direction. */
public final class ShadowCacheKey {
    public final long size;
    public final ShapeSpec shape;
    public final long color;
    public final boolean simpleOutline;
    public final float density;
    public final DrawState layoutDirection;

    public ShadowCacheKey(long size, ShapeSpec shape, long color, boolean simpleOutline, float density, DrawState layoutDirection) {
        this.size = size;
        this.shape = shape;
        this.color = color;
        this.simpleOutline = simpleOutline;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ShadowCacheKey)) {
            return false;
        }
        ShadowCacheKey key = (ShadowCacheKey) other;
        // Density is compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which agrees with boxed Float hashing. The shape may be null, and the direction is
        // compared by identity.
        return size == key.size && Objects.equals(shape, key.shape) && color == key.color && simpleOutline == key.simpleOutline
                && Float.compare(density, key.density) == 0 && layoutDirection == key.layoutDirection;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same six fields as equals, so keys that are equal always fall
        // in the same map bucket.
        return Objects.hash(size, shape, color, simpleOutline, density, layoutDirection);
    }
}

/*
 * Places a measured element within a PlacementScope. Positions pack left into the high 32 bits and
 * top into the low 32 bits of a long, or arrive already packed. Each path applies the clip setting
 * first, then calls drawAt with the position passed through Offsets.compute with the scope's
 * layerParams. The helpers differ in z-index, in whether x is mirrored for non-Ltr layouts and in
 * which layer action they pass.
 */
package app.core;

public abstract class Placeable implements PixelConverter {
    public boolean clipEnabled;

    public static void placeWithOffset(Placeable placeable, PlacementScope scope, int left, int top) {
        placeable.placeWithZIndex(scope, left, top, 0f);
    }

    public static void placePacked(Placeable placeable, PlacementScope scope, long position) {
        placeable.applyClipIfNeeded(scope);
        scope.drawAt(Offsets.compute(position, scope.layerParams), 0f, null);
    }

    public static void placeMirrored(Placeable placeable, PlacementScope scope, int left, int top) {
        // Example: left 3 and top -1 pack to 0x00000003FFFFFFFF; masking top keeps its sign bits
        // out of the left half.
        long position = ((long)left << 32) | (top & 0xFFFFFFFFL);
        // For non-Ltr layouts with a nonzero measured width, x becomes measuredWidth - scope.width
        // - left, e.g. 100 - 20 - 10 = 70, and top is kept.
        if (placeable.getLayoutDirection() != DrawState.Ltr && placeable.getMeasuredWidth() != 0) {
            position = ((long)(placeable.getMeasuredWidth() - scope.width - (int)(position >> 32)) << 32)
                    | ((int)(position & 0xFFFFFFFFL) & 0xFFFFFFFFL);
        }
        placeable.applyClipIfNeeded(scope);
        scope.drawAt(Offsets.compute(position, scope.layerParams), 0f, null);
    }

    public static void placeWithLayer(Placeable placeable, PlacementScope scope, int left, int top) {
        DefaultLayerAction action = LayerDefaults.DEFAULT_ACTION;
        long position = ((long)left << 32) | (top & 0xFFFFFFFFL);
        if (placeable.getLayoutDirection() != DrawState.Ltr && placeable.getMeasuredWidth() != 0) {
            position = ((long)(placeable.getMeasuredWidth() - scope.width - (int)(position >> 32)) << 32)
                    | ((int)(position & 0xFFFFFFFFL) & 0xFFFFFFFFL);
        }
        placeable.applyClipIfNeeded(scope);
        scope.drawAt(Offsets.compute(position, scope.layerParams), 0f, action);
    }

    public static void placeWithCallback(Placeable placeable, PlacementScope scope, int left, int top, ComposeFunction callback, int mask) {
        // A mask bit of value 8 picks LayerDefaults.DEFAULT_ACTION over the given callback;
        // placeWithOptions tests the bit of value 4 the same way.
        ComposeFunction action = (mask & 8) != 0 ? LayerDefaults.DEFAULT_ACTION : callback;
        long position = ((long)left << 32) | (top & 0xFFFFFFFFL);
        placeable.applyClipIfNeeded(scope);
        scope.drawAt(Offsets.compute(position, scope.layerParams), 0f, action);
    }

    public static void placeWithOptions(Placeable placeable, PlacementScope scope, long position, LayerCallback layerCallback, int mask) {
        ComposeFunction action = (mask & 4) != 0 ? LayerDefaults.DEFAULT_ACTION : layerCallback;
        placeable.applyClipIfNeeded(scope);
        scope.drawAt(Offsets.compute(position, scope.layerParams), 0f, action);
    }

    public abstract DrawState getLayoutDirection();

    public abstract int getMeasuredWidth();

    /**
     * Placeables without alignment data report NaN.
     */
    public float getAlignmentLine(AlignmentLine line) {
        return Float.NaN;
    }

    /**
     * Only scopes that also implement LayerProperties receive clipEnabled; other scopes are left
     * unchanged.
     */
    public final void applyClipIfNeeded(PlacementScope scope) {
        if (scope instanceof LayerProperties) {
            ((LayerProperties)scope).setClipEnabled(clipEnabled);
        }
    }

    public final void placeWithZIndex(PlacementScope scope, int left, int top, float zIndex) {
        applyClipIfNeeded(scope);
        long position = ((long)left << 32) | (top & 0xFFFFFFFFL);
        scope.drawAt(Offsets.compute(position, scope.layerParams), zIndex, null);
    }
}

package app.core;

import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.LruCache;

/**
 * The tab-shaped backgrounds drawn once per size and reused (ActionDispatcher kind 25 keys them "back:w:h"): the
 * cache of their bitmaps, the top-to-bottom fill and the tab's outline as an android path.
 */
public final class ShapeCache {
    /** The rendered backgrounds by key; a few sizes are on screen at once. */
    public static final LruCache<String, Object> CACHE = new LruCache<>(16);

    private ShapeCache() {
    }

    /** A vertical fill from top (at y 0) to bottom (at y height). */
    public static Shader createShader(long top, long bottom, float height) {
        return new LinearGradient(0.0F, 0.0F, 0.0F, height, ColorValue.toArgb(top), ColorValue.toArgb(bottom), Shader.TileMode.CLAMP);
    }

    /** The outline kind makes for a width x height box, at the draw scope's density and direction. */
    public static Path createPath(ShapeKind kind, int width, int height, DrawShape shape) {
        ShapeOutline outline = kind.createOutline(EffectHelper.pack(width, height), shape.owner.getDensity(), shape.owner.getLayoutDirection());
        return ((MoveOp) ((PathOutline) outline).path).path;
    }
}

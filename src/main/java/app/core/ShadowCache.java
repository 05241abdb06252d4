package app.core;

import java.util.LinkedHashMap;

/** The shaded shapes' layers shared by every ShadowPainter, oldest first (the painter locks on the instance and evicts past 48). */
public final class ShadowCache {
    public static final ShadowCache instance = new ShadowCache();
    public static final LinkedHashMap<ShadowCacheKey, RenderedLayers> entries = new LinkedHashMap<>();

    private ShadowCache() {
    }
}

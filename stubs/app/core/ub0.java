package app.core;

// Stand-in for Compose's CacheDrawScope under its raw name (DispatchFunction2 kind 0): a_3 the params the cache is
// built for, d(block) onDrawBehind (the result draws block, as DrawShape's drawBehind).
public final class ub0 {
    public DrawParams a_3;

    public CachedDraw d(Object block) {
        return new CachedDraw(block);
    }
}

package app.core;

// Stand-in for Compose's BuildDrawCacheParams: what a draw cache is built for (packed float size, density, layout
// direction).
public interface DrawParams {
    long getSize();

    /** getSize under its raw name (DispatchFunction2 kind 0). */
    default long a() {
        return getSize();
    }

    PixelConverter getDensity();

    DrawState getLayoutDirection();
}

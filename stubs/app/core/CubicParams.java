package app.core;

// Stand-in for Compose's IntOffset (x in the high 32 bits, y in the low) as ItemListContent boxes a spring's threshold.
public final class CubicParams {
    public final long packed;

    public CubicParams(long packed) {
        this.packed = packed;
    }
}

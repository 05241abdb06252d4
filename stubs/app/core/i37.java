package app.core;

// Stand-in under a raw name for the defaults a graphics layer scope resets to (InverseTransformScope reads them):
// b the transform origin, the centre (0.5, 0.5 packed as TransformOrigin packs it), c the default mode, 0.
public final class i37 {
    public static final long b = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xffffffffL);
    public static final int c = 0;

    private i37() {
    }
}

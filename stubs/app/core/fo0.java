package app.core;

// Stand-in for Compose's Color helpers under the obfuscated name some files call: b is Color.Black and
// c(alpha, color) the colour with that alpha (Color.copy); ColorValue packs the colours.
public final class fo0 {
    public static final long b = ColorValue.black;

    private fo0() {
    }

    public static long c(float alpha, long color) {
        return ColorValue.withAlpha(color, alpha);
    }
}

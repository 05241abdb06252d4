package app.core;

// Stand-in for Compose's Color under the obfuscated name some files call: boxed, it is the tree's ColorValue (whose f,
// Transparent, and c, White, it answers to); b is Color.Black and c(alpha, color) the colour with that alpha (Color.copy).
public final class fo0 extends ColorValue {
    public static final long b = ColorValue.black;

    public fo0(long value) {
        super(value);
    }

    public static long c(float alpha, long color) {
        return ColorValue.withAlpha(color, alpha);
    }
}

package app.core;

// Stand-in for androidx.compose.ui.graphics.Color(argb: Long) under the name the player files call.
public final class Colors {
    private Colors() {
    }

    /** A colour from its ARGB bits (= argb). */
    public static long color(long argb) {
        return argb(argb);
    }

    public static long argb(long argb) {
        return ColorValue.fromArgb(argb);
    }

    public static final long BLACK = ColorValue.pack(0xFF000000);
    public static final long WHITE = ColorValue.pack(0xFFFFFFFF);

    /** The colour with alpha replaced (Color.copy(alpha)). */
    public static long withAlpha(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }

    /** Color(argb) under the name ShadowPainter calls. */
    public static long fromArgb(long argb) {
        return ColorValue.fromArgb(argb);
    }
}

package app.core;

// Stand-in for androidx.compose.ui.graphics.Color(argb) under the name some files call (from an Int or a Long).
public final class ColorFactory {
    private ColorFactory() {
    }

    public static long argb(int argb) {
        return ColorValue.pack(argb);
    }

    public static long argbLong(long argb) {
        return ColorValue.fromArgb(argb);
    }

    /** Color(red, green, blue, alpha, space): ColorValue keeps no space id, so the components are packed as 8-bit ARGB. */
    public static long create(float red, float green, float blue, float alpha, RgbColorSpace space) {
        return ColorValue.pack((channel(alpha) << 24) | (channel(red) << 16) | (channel(green) << 8) | channel(blue));
    }

    private static int channel(float value) {
        return Math.round(Math.max(0.0F, Math.min(1.0F, value)) * 255.0F);
    }
}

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
}

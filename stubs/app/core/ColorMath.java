package app.core;

// Stand-in for Compose's Color.copy(alpha = ...) under the name some files call.
public final class ColorMath {
    private ColorMath() {
    }

    public static long withAlpha(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }
}

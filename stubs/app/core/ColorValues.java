package app.core;

// Stand-in for the scrim colour a covered page is dimmed with (black at 40%).
public final class ColorValues {
    private ColorValues() {
    }

    public static final long overlay = ColorValue.withAlpha(0.4F, ColorValue.BLACK);

    /** Color(argb) from the ARGB bits in a long. */
    public static long fromLong(long argb) {
        return ColorValue.fromArgb(argb);
    }

    /** Color(argb) from the ARGB bits in an int. */
    public static long fromInt(int argb) {
        return ColorValue.pack(argb);
    }
}

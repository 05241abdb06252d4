package app.core;

// Stand-in for the scrim colour a covered page is dimmed with (black at 40%).
public final class ColorValues {
    private ColorValues() {
    }

    public static final long overlay = ColorValue.withAlpha(0.4F, ColorValue.BLACK);

    /** The accent and muted text colours under the names Header reads (Color2's). */
    public static final long ACCENT = Color2.accent;
    public static final long MUTED = Color2.SECONDARY_TEXT;

    /** Color(argb) from the ARGB bits in a long. */
    public static long fromLong(long argb) {
        return ColorValue.fromArgb(argb);
    }

    /** Color(argb) from the ARGB bits in an int. */
    public static long fromInt(int argb) {
        return ColorValue.pack(argb);
    }
}

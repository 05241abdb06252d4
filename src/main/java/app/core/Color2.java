package app.core;

/**
 * The app's theme colours (packed ARGB, as ColorValue makes them). The screens are dark glass, so
 * primary text is white and secondary text is white at 60%.
 */
public final class Color2 {
    public static final long PRIMARY_TEXT = ColorValue.fromArgb(0xFFFFFFFFL);
    public static final long SECONDARY_TEXT = ColorValue.withAlpha(0.6F, PRIMARY_TEXT);

    private Color2() {
    }
}

package app.core;

// Stand-in for the app theme's colour roles under the name the player files read them by; the values are
// the theme's own (Color2): primary text, muted, an accent and an error red.
public final class Palette {
    public static final long primary = Color2.PRIMARY_TEXT;
    public static final long PRIMARY = primary;
    public static final long muted = Color2.SECONDARY_TEXT;
    public static final long MUTED = muted;
    public static final long ACCENT = Color2.accent;
    public static final long accent = ACCENT;
    public static final long error = ColorValue.pack(0xFFFF5A5F);
    public static final long ERROR = error;

    private Palette() {
    }

    public static final long SECONDARY = muted;

    /** The dark the theme shades with (a glass card's bottom gradient). */
    public static final long SHADE = ColorValue.BLACK;
}

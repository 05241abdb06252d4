package app.core;

/**
 * The now-playing aura's colour for the theme accent chosen in Feel settings (theme_accent: 1 Amber, 2 Cyan,
 * 3 Violet, 4 Aurora); any other choice (0, Mono) glows white.
 */
public final class AuraColors {
    public static final long FIRST = ColorValue.pack(0xFFFFC857);
    public static final long SECOND = ColorValue.pack(0xFF4DD0E1);
    public static final long THIRD = ColorValue.pack(0xFFB388FF);
    public static final long FOURTH = ColorValue.pack(0xFF69F0AE);
    public static final long FALLBACK = ColorValue.pack(0xFFFFFFFF);

    private AuraColors() {
    }
}

package app.core;

/** The fixed verse colours of LyricsVerseLayout: the sung wipe in the full text colour and the highlight glow over it. */
public final class DecoratorDefaults {
    public static final TextColorSource baseColor = () -> Palette.primary;
    public static final TextColorSource highlightColor = () -> ColorValue.withAlpha(Palette.primary, 0.6f);

    private DecoratorDefaults() {
    }
}

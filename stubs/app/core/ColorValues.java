package app.core;

// Stand-in for the scrim colour a covered page is dimmed with (black at 40%).
public final class ColorValues {
    private ColorValues() {
    }

    public static final long overlay = ColorValue.withAlpha(0.4F, ColorValue.BLACK);
}

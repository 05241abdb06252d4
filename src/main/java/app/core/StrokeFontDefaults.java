package app.core;

/** The pen of the stroke font: round caps and joins. */
public final class StrokeFontDefaults {
    private StrokeFontDefaults() {
    }

    public static final StrokeStyle style = new StrokeStyle(1.0F, 4.0F, 1, 1, 0);
}

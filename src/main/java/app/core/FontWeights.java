package app.core;

/** Named font weights of the app's text: EMPHASIS is semi-bold (600). */
public final class FontWeights {
    public static final FontWeight EMPHASIS = FontWeight.SEMI_BOLD;
    public static final FontWeight MEDIUM = FontWeight.MEDIUM;

    private FontWeights() {
    }
}

package app.core;

// Stand-in for the app's text element under the name some files call (the one Text runs).
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Object style, Object modifier, long color, Object textAlign, int maxLines,
                            Composer composer, int changed, int defaults) {
        Text.text(text, style, modifier, color, textAlign, maxLines, composer, changed, defaults);
    }
}

package app.core;

/**
 * The text shown for a title or a name. No code shows what cleaning it does, so the text passes through unchanged
 * (callers trim it themselves).
 */
public final class TextCleaner {
    private TextCleaner() {
    }

    public static String clean(String text) {
        return text;
    }
}

package app.core;

// Stand-in for Kotlin's contentEquals over two texts (Compose's AnnotatedString compared as text).
public final class TextCompare {
    private TextCompare() {
    }

    public static boolean contentEquals(Object first, Object second) {
        return String.valueOf(first).contentEquals(String.valueOf(second));
    }
}

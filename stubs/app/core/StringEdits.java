package app.core;

// Stand-in for Kotlin's String.replace(old, new) under the name some files call.
public final class StringEdits {
    private StringEdits() {
    }

    public static String replace(String text, String old, String replacement) {
        return text.replace(old, replacement);
    }
}

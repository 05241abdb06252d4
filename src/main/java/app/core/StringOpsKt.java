package app.core;

/**
 * String helpers (the kotlin.text functions of the same jobs).
 */
public final class StringOpsKt {
    private StringOpsKt() {
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

package app.core;

/**
 * String helpers.
 */
public final class StringCheckKt {
    private StringCheckKt() {
    }

    /** The text repeated count times; a negative count is rejected. */
    public static String repeat(int count, String text) {
        if (count < 0) {
            throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + count + '.');
        }
        return text.repeat(count);
    }
}

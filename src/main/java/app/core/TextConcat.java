package app.core;

/**
 * String concatenation helpers.
 */
public final class TextConcat {
    private TextConcat() {
    }

    /** The decimal text of the number followed by the suffix, e.g. 12 and "/" give "12/". */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}

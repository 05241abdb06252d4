package app.core;

/**
 * StringBuilder helpers used by toString and getMessage methods.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends the number and then the suffix, and returns the whole text. */
    public static String appendIntAndSuffix(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}

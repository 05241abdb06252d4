package app.core;

/**
 * StringBuilder helpers used by toString and getMessage methods.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends the number and then the suffix, and returns the whole text (StringFormat.finish). */
    public static String appendIntAndSuffix(int value, String suffix, StringBuilder builder) {
        return StringFormat.finish(builder, value, suffix);
    }
}

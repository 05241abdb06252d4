package app.core;

/**
 * StringBuilder helpers used by toString methods.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** Appends the number and then the suffix, and returns the whole text (StringFormat.finish). */
    public static String appendAndBuild(int value, String suffix, StringBuilder builder) {
        return StringFormat.finish(builder, value, suffix);
    }
}

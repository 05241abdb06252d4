package app.core;

// Stand-in for Kotlin string-building and data-class toString/hashCode steps the files call under this name.
public final class StringFormat {
    private StringFormat() {
    }

    /** Appends value and suffix and returns the text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value and suffix and returns the text. */
    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** The parts' texts joined with nothing between them. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    /** (acc + Integer.hashCode(value)) * factor. */
    public static int hashInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    /** Appends value and suffix and returns the text. */
    public static String appendInt(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
    /** The five parts' texts joined: a template with two int values. */
    public static String format(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    /** The three parts joined, as a string template with one value builds it. */
    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix followed by value. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by value. */
    public static String format(long value, String prefix) {
        return prefix + value;
    }

    /** A duration in milliseconds as m:ss, or h:mm:ss from an hour up: 215000 gives "3:35". */
    public static String format(long durationMs) {
        long s = durationMs / 1000L;
        return s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%d:%02d", s / 60, s % 60);
    }

    /** One step of a data-class hash over an int: (acc + value) * multiplier. */
    public static int hashCombine(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** The three parts joined, as Kotlin's string template of a data class's toString builds it. */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** The three parts joined in order, as a string template of three parts builds it (DownloadProgress). */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** Ends three groups in a row (UiBlock's crash row: the buttons row, the report row, then its replace group). */
    public static void endRestart(Object composer, boolean first, boolean second, boolean third) {
        ComposerImpl c = (ComposerImpl) composer;
        c.endReplaceGroup(first);
        c.endReplaceGroup(second);
        c.endReplaceGroup(third);
    }

    /** The two parts joined, as a string template with one value first builds it ("x" and " is not a function"). */
    public static String format(String first, String second) {
        return first + second;
    }
}

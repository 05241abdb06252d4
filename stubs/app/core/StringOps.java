package app.core;

// Stand-in for Kotlin's string helpers (substringBefore, substringAfter, isBlank) under the name some files call.
public final class StringOps {
    private StringOps() {
    }

    /** The part after the first delimiter, or missing when there is none. */
    public static String substringAfter(char delimiter, String text, String missing) {
        int index = text.indexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }

    /** The part before the first delimiter, or missing when there is none. */
    public static String substringBefore(char delimiter, String text, String missing) {
        int index = text.indexOf(delimiter);
        return index < 0 ? missing : text.substring(0, index);
    }

    public static boolean isBlank(CharSequence text) {
        return text.toString().trim().isEmpty();
    }
}

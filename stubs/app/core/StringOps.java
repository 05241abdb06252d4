package app.core;

// Stand-in for Kotlin's string helpers (substringBefore, substringAfter, isBlank, padStart, lines, trim) under the name
// some files call; the now-playing screen's run Kotlin's own.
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

    /** text before the first delimiter, or all of text when there is none. */
    public static String substringBefore(String text, String delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    /** text padded at the start with zeros to length (seconds as "05"). */
    public static String padStart(int length, String text) {
        return kotlin.text.StringsKt.padStart(text, length, '0');
    }

    public static java.util.List<String> lines(String text) {
        return kotlin.text.StringsKt.lines(text);
    }

    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }

    /** Kotlin's String.take(n): the first n characters, or the whole text when shorter. */
    public static String take(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}

package app.core;

import kotlin.text.StringsKt;

// Stand-in for Kotlin's string helpers under their raw names: substringAfter with a string (q1) or char (p1) delimiter,
// isBlank (Z0), trim (y1), substringBefore with a char delimiter (s1), removePrefix (h1).
public final class qm6 {
    private qm6() {
    }

    public static String q1(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static String p1(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** Kotlin's drop(n): the text without its first n characters. */
    public static String Q0(int n, String text) {
        return StringsKt.drop(text, n);
    }

    public static boolean Z0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence y1(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String s1(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static String h1(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}

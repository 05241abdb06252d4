package app.core;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The last character of text; throws NoSuchElementException when it is empty. */
    public static char lastChar(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }

    /** Whether text holds ch. */
    public static boolean contains(CharSequence text, char ch) {
        return text.toString().indexOf(ch) >= 0;
    }

    /** text split at any of the delimiters (Kotlin's split(vararg delimiters), mask 6: case-sensitive, no limit). */
    public static java.util.List<String> split(String text, String[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** text split at any of the delimiter characters, all parts kept (Kotlin's split(vararg Char)). */
    public static java.util.List<String> split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** Whether text begins with ch. */
    public static boolean startsWith(String text, char ch) {
        return StringsKt.startsWith(text, ch, false);
    }

    /** text without the prefix when it begins with it, else text as it is. */
    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** The text after the last delimiter, or missing when there is none (Kotlin's substringAfterLast). */
    public static String afterLast(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** The text after the first delimiter, or missing when there is none (Kotlin's substringAfter). */
    public static String substringAfter(char delimiter, String text, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** Whether text is an absolute web address (it begins with http: or https:). */
    public static boolean hasScheme(String text) {
        return text.startsWith("http:") || text.startsWith("https:");
    }

    /** The text before the first delimiter, or missing when the text has none (kotlin's substringBefore). */
    public static String substringBy(String text, String delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }
}

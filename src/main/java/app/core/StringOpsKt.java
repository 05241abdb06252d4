package app.core;

/**
 * String helpers (the kotlin.text functions of the same jobs).
 */
public final class StringOpsKt {
    private StringOpsKt() {
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** The parts of text between any of the delimiters, empty parts kept. */
    public static java.util.List<String> split(String text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** Whether text starts with prefix, case ignored when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** text without the prefix when it starts with it, else text unchanged. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The part of text before the first delimiter, or missing when text has none. */
    public static String substringBefore(char delimiter, String text, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(0, index);
    }

    /** substringBefore under the names the options sheet (TrackOptionsSheet) and its details card call. */
    public static String beforeDelimiter(char delimiter, String text, String missing) {
        return substringBefore(delimiter, text, missing);
    }

    public static String substringAt(char delimiter, String text, String missing) {
        return substringBefore(delimiter, text, missing);
    }

    /** The part of text after the first delimiter, or missing when text has none. */
    public static String substringAfter(char delimiter, String text, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    /** The part of text before the last delimiter, or missing when text has none. */
    public static String substringBeforeLast(char delimiter, String text, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(0, index);
    }

    /** The first count characters of text (all of it when shorter). */
    public static String take(int count, String text) {
        return kotlin.text.StringsKt.take(text, count);
    }

    /** text with every occurrence of oldChar replaced by replacement. */
    public static String replace(char oldChar, String text, String replacement) {
        return text.replace(String.valueOf(oldChar), replacement);
    }

    /** The first character; throws when the text is empty. */
    public static char first(String text) {
        return kotlin.text.StringsKt.first(text);
    }

    /** The last character, or null for empty text. */
    public static Character lastOrNull(String text) {
        return kotlin.text.StringsKt.lastOrNull(text);
    }

    /** True when the text holds the character. */
    public static boolean containsChar(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    /** The text without the given character at its end (repeated). */
    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    /** The text without any of the given characters at either end. */
    public static String trimChars(String text, char... chars) {
        return kotlin.text.StringsKt.trim(text, java.util.Arrays.copyOf(chars, chars.length));
    }

    /** The text after the first delimiter, or missing when there is none (kotlin's substringAfter). */
    public static String substringAfter(String text, String delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, missing);
    }

    /** The text with start..end (end exclusive) replaced by replacement. */
    public static CharSequence replaceRange(String text, int start, int end, String replacement) {
        return kotlin.text.StringsKt.replaceRange(text, start, end, replacement);
    }

    /** The text without whitespace at its end (kotlin's trimEnd()). */
    public static CharSequence trimEnd(CharSequence text) {
        return kotlin.text.StringsKt.trimEnd(text);
    }
    /** True when the text holds other (kotlin's contains(CharSequence, ignoreCase)). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** True when the text holds the character (kotlin's contains(Char)). */
    public static boolean contains(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    /** The first character; throws on empty text (kotlin's first()). */
    public static char firstChar(CharSequence text) {
        return kotlin.text.StringsKt.first(text);
    }

    /**
     * Index of other in text from startIndex, or -1 (kotlin's indexOf). Mask bits mark defaults:
     * 2 startIndex (0), 4 ignoreCase (false).
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** Index of the character in text from startIndex, or -1 (kotlin's indexOf); mask bit 2 defaults startIndex to 0. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** Kotlin's substringBefore(delimiter): the text before the first delimiter, or all of it. */
    public static String substringBefore(String text, String delimiter) {
        int at = text.indexOf(delimiter);
        return at < 0 ? text : text.substring(0, at);
    }

    /** Kotlin's substringAfterLast(delimiter, missing): the text after the last delimiter, or missing. */
    public static String lastSegment(char delimiter, String text, String missing) {
        int at = text.lastIndexOf(delimiter);
        return at < 0 ? missing : text.substring(at + 1);
    }

    /** list.getOrNull(index) under the name LyricsVerseLayout calls. */
    public static <T> T getOrNull(int index, java.util.List<? extends T> list) {
        return ListUtils.getOrNull(index, list);
    }

    public static <T> T firstOrNull(java.util.List<? extends T> list) {
        return ListUtils.firstOrNull(list);
    }

    /** list.drop(from): the elements from index from on. */
    public static java.util.List subListed(java.util.List list, int from) {
        return list.subList(Math.min(from, list.size()), list.size());
    }

    public static <T> T first(java.util.List<? extends T> list) {
        return ListUtils.first(list);
    }

    /** Kotlin's regionMatchesImpl: whether length chars of self at thisOffset equal those of other at otherOffset. */
    public static boolean regionMatchesImpl(CharSequence self, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        if (otherOffset < 0 || thisOffset < 0 || thisOffset > self.length() - length || otherOffset > other.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!kotlin.text.CharsKt.equals(self.charAt(thisOffset + i), other.charAt(otherOffset + i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }
}

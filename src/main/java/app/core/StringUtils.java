package app.core;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** True when text contains other, ignoring case when ignoreCase is set. */
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** True when text begins with prefix, ignoring case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** True when both are null or equal. */
    public static boolean equalsNullSafe(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** True when both are null or equal. */
    public static boolean equalsNullSafe(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** text without leading and trailing whitespace (kotlin's trim). */
    public static CharSequence trim(String text) {
        return text.trim();
    }

    /** Whether text is empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }

    /** The part of text before the first delimiter, or missing when there is none. */
    public static String substringBefore(char delimiter, String text, String missing) {
        int index = text.indexOf(delimiter);
        return index < 0 ? missing : text.substring(0, index);
    }

    /** CollectionUtils.listOfNotNull under the name HomeScreenKt calls: the items that are not null. */
    public static <T> List<T> listOfNotNull(T[] items) {
        return CollectionUtils.listOfNotNull(items);
    }
}

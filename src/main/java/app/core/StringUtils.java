package app.core;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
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
}

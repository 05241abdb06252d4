package app.core;

import java.util.Objects;
import java.util.regex.Pattern;

// Stand-in for Play services Cast's utility class that LaunchOptions calls: a null-safe equality and the
// pattern of a language tag as LaunchOptions builds it (parts joined by '-').

public final class CompareUtils {
    public static final Pattern PATTERN = Pattern.compile("[A-Za-z0-9]+(-[A-Za-z0-9]+)*");

    private CompareUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

package app.core;

import java.util.List;

/**
 * Helpers over object arrays, under the name the files use.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The array's non-null elements, in order. */
    public static <T> List<T> filterNotNull(T[] items) {
        return ArrayUtils.filterNotNull(items);
    }

    /** A new list holding the array's elements, in order. */
    public static <T> List<T> toList(T[] items) {
        return new java.util.ArrayList<>(java.util.Arrays.asList(items));
    }

    /** Whether the value occurs in the array. */
    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** A fixed-size list view of the array. */
    public static <T> List<T> asList(T[] items) {
        return java.util.Arrays.asList(items);
    }

    /** A set of the items in array order. */
    public static <T> java.util.Set<T> setOf(T[] items) {
        return new java.util.LinkedHashSet<>(java.util.Arrays.asList(items));
    }
}
